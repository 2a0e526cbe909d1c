package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.CompanyTax;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import formatting.InvoiceFormatter;

/**
 * Lists the company's taxes that are not deleted, then "no tax" and "new tax". The choice goes to
 * the host activity, which implements TaxSelectionListener.
 */
public class TaxPickerDialogFragment extends AppCompatDialogFragment {

    public interface TaxSelectionListener {
        /**
         * A null key means no tax.
         */
        void onTaxSelected(String firebaseKey);

        void onNewTaxRequested();
    }

    public static TaxPickerDialogFragment newInstance() {
        return new TaxPickerDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final TaxSelectionListener listener = (TaxSelectionListener) getActivity();
        Company company = FreeInvoiceApp.getInstance().getCompany();
        long now = System.currentTimeMillis();
        final List<String> keys = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (company.company_taxes != null) {
            for (Map.Entry<String, CompanyTax> tax : company.company_taxes.entrySet()) {
                if (!Boolean.TRUE.equals(tax.getValue().deleted)) {
                    keys.add(tax.getKey());
                    labels.add(InvoiceFormatter.formatTaxLabel(tax.getKey(), now, company));
                }
            }
        }
        labels.add(getActivity().getString(R.string.item_screen_no_tax_label));
        labels.add(getActivity().getString(R.string.tax_picker_new_tax));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tax_picker_title)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    if (which < keys.size()) {
                        listener.onTaxSelected(keys.get(which));
                    } else if (which == keys.size()) {
                        listener.onTaxSelected(null);
                    } else {
                        listener.onNewTaxRequested();
                    }
                })
                .create();
    }
}
