/*
 * Connects InvoiceViewHolder to the invoice card layout: the constructor finds six views by id,
 * checks their types and stores them in the holder's fields, and unbind sets them back to null.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class InvoiceViewHolder_ViewBinding implements Unbinder
{
	private InvoiceViewHolder target;

	public InvoiceViewHolder_ViewBinding(InvoiceViewHolder target, View source)
	{
		this.target = target;

		// Each lookup throws when source lacks the id or holds a view of another class; the quoted
		// text names the field in that error.
		target.mId = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_invoice_id, "field 'mId'", TextView.class);
		target.mCardView = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_card, "field 'mCardView'", CardView.class);
		target.mInvoiceDate = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_invoice_date, "field 'mInvoiceDate'", TextView.class);
		target.mClientName = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_client_name, "field 'mClientName'", TextView.class);
		target.mGrandTotal = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_grand_total, "field 'mGrandTotal'", TextView.class);
		target.mFrameRoot = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_frame_root, "field 'mFrameRoot'", FrameLayout.class);
	}

	@Override
	public void unbind()
	{
		// Clearing target first means a repeated unbind throws IllegalStateException rather than
		// running twice.
		InvoiceViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mId = null;
		target.mCardView = null;
		target.mInvoiceDate = null;
		target.mClientName = null;
		target.mGrandTotal = null;
		target.mFrameRoot = null;
	}
}
