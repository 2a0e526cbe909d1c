/*
 * Renders one invoice item as a list row. bind computes the item's total and unit rate with
 * ItemCalculator, formats both with the company's currency settings, fills in name, description,
 * quantity and tax label, and attaches the click listener to the row root.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.InvoiceItem;

import java.math.BigDecimal;

import calculation.ItemCalculator;
import formatting.CurrencyFormatter;

public class InvoiceItemViewHolder extends RecyclerView.ViewHolder
{
	@BindView TextView mItemName;
	@BindView TextView mTotalAmount;
	@BindView TextView mDescription;
	@BindView TextView mQuantity;
	@BindView TextView mRate;
	@BindView TextView mTax;
	@BindView LinearLayout mRoot;

	public InvoiceItemViewHolder(View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void bind(final InvoiceItem item, View.OnClickListener clickListener)
	{
		mItemName
			.setText(item.title);

		final BigDecimal itemTotal = ItemCalculator.getTotal(item);
		final BigDecimal rate = ItemCalculator.getRate(item);

		final Company company = FreeInvoiceApp.getInstance().getCompany();

		mTotalAmount
			.setText(
				CurrencyFormatter.format(
					company.currency_configuration,
					itemTotal));

		mDescription
			.setText(
				item.description);

		// Rows are recycled, so each branch sets its state explicitly. An empty description is
		// collapsed with GONE so that it takes no space.
		if (TextUtils.isEmpty(item.description))
		{
			mDescription.setVisibility(View.GONE);
		} else
		{
			mDescription.setVisibility(View.VISIBLE);
		}

		// An empty or null quantity is shown as the text 0.
		if (TextUtils.isEmpty(item.quantity))
		{
			mQuantity.setText(
				"0");
		} else
		{
			mQuantity.setText(
				item.quantity);
		}

		// The tax label reads "+ " followed by the tax's name, looked up in company_taxes by the
		// item's key. It is cleared when no tax key is set, so a recycled row does not keep an old
		// label.
		if(TextUtils.isEmpty(item.tax_one_firebase_key)){
            mTax.setText("");
        }else {
            mTax.setText("+ " + company.company_taxes.get(item.tax_one_firebase_key).name);
        }


		// The rate is prefixed with x, so the row reads as quantity x rate.
		mRate.setText(
			String.format(
				"x %s",
				CurrencyFormatter.format(
					company.currency_configuration,
					rate)));

		mRoot.setOnClickListener(
			clickListener);
	}
}
