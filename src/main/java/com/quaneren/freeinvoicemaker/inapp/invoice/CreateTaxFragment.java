/*
 * Dialog that creates a named tax with one rate for the signed-in user's company. onAttach stores
 * the host context as the TaxCreatedListener, and onViewCreated binds the fields.
 * onCreateButtonClicked checks the name and rate, then builds a CompanyTax whose single rate takes
 * effect at the creation time. It pushes the tax under simple_companies/<uid>/company_taxes and
 * reports the new key to the host once the write succeeds. The dialog is dismissed as soon as the
 * write is started.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.CompanyTax;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.UUID;

import formatting.CurrencyFormatter;

public class CreateTaxFragment extends AppCompatDialogFragment {

    /**
     * Implemented by the host, which receives the pushed key of a tax whose write succeeded.
     */
    interface TaxCreatedListener {
        void onTaxCreated(String taxId);
    }

    TaxCreatedListener listener;

    @BindView
    EditText mRateName;

    @BindView
    EditText mRateRate;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(
            getActivity(),
            R.style.AlertDialog
        );
        dialog.setTitle(R.string.new_tax_dialog_title);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement TaxCreatedListener, so
        // only such hosts can show this dialog.
        this.listener = (TaxCreatedListener) context;
    }

    @OnClick
    public void onCreateButtonClicked(View view) {
        String name = mRateName.getText().toString();
        String rate = mRateRate.getText().toString();

        // The checks run in order, so an empty name is reported even when the rate is also
        // invalid, and at most one toast shows per click.
        if(TextUtils.isEmpty(name)) {
            ToastUtils.makeShortToast(getActivity(), R.string.new_tax_dialog_no_name_error)
                    .show();
        } else if(!CurrencyFormatter.isValidNumber(rate)) {
            ToastUtils.makeShortToast(getActivity(), R.string.new_tax_dialog_no_rate_error)
                    .show();
        } else {
            CompanyTax tax = new CompanyTax();
            tax.name = name;
            tax.deleted = false;
            // added_at is read once and reused as the rate's effective_epoch, so the first rate
            // applies from the moment the tax is created.
            tax.added_at = System.currentTimeMillis();
            tax.tax_rates = new HashMap<>();
            CompanyTax.CompanyTaxRate taxRate = new CompanyTax.CompanyTaxRate();
            // The rate is put in the map before its fields are set; the map holds the same object,
            // so the later assignments still show up in it.
            tax.tax_rates.put(UUID.randomUUID().toString(), taxRate);
            taxRate.effective_epoch = tax.added_at;
            taxRate.rate = rate;
            tax.compounded = false;

            // push() creates a new unique child key on the client, so the key is known before
            // setValue sends anything.
            final DatabaseReference taxRef = FirebaseDatabase.getInstance().getReference()
                    .child("simple_companies")
                    .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .child("company_taxes")
                    .push();
            // firebase_key takes the same taxRef.getKey() value that the completion callback later
            // hands to the listener.
            tax.firebase_key = taxRef.getKey();
            taxRef
                    .setValue(tax, new DatabaseReference.CompletionListener() {
                        @Override
                        public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                            // A failed write hands on no key, as it holds no tax.
                            if (databaseError == null) listener.onTaxCreated(taxRef.getKey());
                        }
                    });
            // dismiss does not wait for the write; the completion callback still goes to the
            // listener stored in onAttach.
            dismiss();
        }
    }

    public static CreateTaxFragment newInstance() {
        return new CreateTaxFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_tax_rate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding here fills mRateName and mRateRate from the view returned by onCreateView.
        ButterKnife.bind(this, view);
    }
}
