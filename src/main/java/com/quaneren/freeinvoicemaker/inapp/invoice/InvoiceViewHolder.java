/*
 * Renders one invoice as a card in a list. bind fills in its display id, its creation date in the
 * company's time zone, its grand total in the company currency and its client name, and attaches
 * the click listener to the card.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.Invoice;

import java.math.BigDecimal;
import java.text.DateFormat;

import formatting.CurrencyFormatter;
import formatting.InvoiceFormatter;

public class InvoiceViewHolder extends RecyclerView.ViewHolder
{
	@BindView TextView mId;
	@BindView CardView mCardView;
	@BindView TextView mInvoiceDate;
	@BindView TextView mClientName;
	@BindView TextView mGrandTotal;
	@BindView FrameLayout mFrameRoot;

	public InvoiceViewHolder(View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void bind(Invoice invoice, View.OnClickListener clickListener)
	{
		Company company =
			FreeInvoiceApp.getInstance().getCompany();

		mId.setText(invoice.display_id);

		String creationDate =
			InvoiceFormatter.format(
				company.currency_configuration.timezone,
				invoice.date_format_option,
				invoice.creation_date_epoch,
				DateFormat.LONG);

		mInvoiceDate.setText(creationDate);

		// grand_total is stored as text. Empty or null becomes zero; otherwise it is parsed
		// exactly, so "1250.5" gives 1250.5, and a non-numeric string throws
		// NumberFormatException.
		BigDecimal grandTotal =
			TextUtils.isEmpty(invoice.grand_total)
				? BigDecimal.ZERO
				: new BigDecimal(invoice.grand_total);

		String formattedGrandTotal =
			CurrencyFormatter.format(
				company.currency_configuration,
				grandTotal);

		mGrandTotal.setText(formattedGrandTotal);

		mCardView
			.setOnClickListener(clickListener);

		// A client counts only when its key is set. Otherwise the name is cleared, so a recycled
		// card never keeps another invoice's client.
		if (TextUtils.isEmpty(invoice.client_firebase_key))
		{
			mClientName.setText(null);
		} else
		{
			mClientName.setText(invoice.client_name);
		}
	}
}
