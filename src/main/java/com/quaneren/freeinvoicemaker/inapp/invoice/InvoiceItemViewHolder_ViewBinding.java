/*
 * Connects InvoiceItemViewHolder to a row layout: the constructor looks up the seven row views by
 * id, checks their types and stores them in the holder's fields, and unbind clears them.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class InvoiceItemViewHolder_ViewBinding implements Unbinder
{
	private InvoiceItemViewHolder target;

	public InvoiceItemViewHolder_ViewBinding(InvoiceItemViewHolder target, View source)
	{
		this.target = target;

		// Each lookup throws if source lacks the id or the view has another class, and names the
		// field in the message.
		target.mItemName = Utils.findRequiredViewAsType(source, R.id.invoice_item_list_item_name, "field 'mItemName'", TextView.class);
		target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.invoice_item_list_item_total_amount, "field 'mTotalAmount'", TextView.class);
		target.mDescription = Utils.findRequiredViewAsType(source, R.id.invoice_item_list_item_description, "field 'mDescription'", TextView.class);
		target.mQuantity = Utils.findRequiredViewAsType(source, R.id.invoice_item_list_item_quantity, "field 'mQuantity'", TextView.class);
		target.mRate = Utils.findRequiredViewAsType(source, R.id.invoice_item_list_item_rate, "field 'mRate'", TextView.class);
		target.mTax = Utils.findRequiredViewAsType(source, R.id.invoice_item_list_item_tax, "field 'mTax'", TextView.class);
		// mRoot is the row's LinearLayout; InvoiceItemViewHolder.bind attaches the item's click
		// listener to it.
		target.mRoot = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_frame_root, "field 'mRoot'", LinearLayout.class);
	}

	@Override
	public void unbind()
	{
		// target is cleared before the fields, so a second unbind throws instead of repeating the
		// work.
		InvoiceItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mItemName = null;
		target.mTotalAmount = null;
		target.mDescription = null;
		target.mQuantity = null;
		target.mRate = null;
		target.mTax = null;
		target.mRoot = null;
	}
}
