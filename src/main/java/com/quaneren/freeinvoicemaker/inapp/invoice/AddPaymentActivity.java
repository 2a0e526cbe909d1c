/*
 * Records a manual payment against one invoice. start passes the invoice id as the "invoice_id"
 * extra, and getInvoiceId reads it back. onCreate fills the payment method dropdown from a string
 * array. onAddClicked checks the amount, then writes the payment and a calculation job for the
 * invoice in one multi-path update before closing the screen.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.R;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import formatting.CurrencyFormatter;

public class AddPaymentActivity extends AppCompatActivity {

    @BindView
    EditText mAmount;

    @BindView
    EditText mNotes;

    @BindView
    AutoCompleteTextView mPaymentMethodsDropdown;

    @OnClick
    public void onAddClicked(View view) {
        // If the amount fails CurrencyFormatter.isValidNumber, the click does nothing and the
        // screen stays open with the input as typed.
        String amount = mAmount.getText().toString().trim();
        if(CurrencyFormatter.isValidNumber(amount)) {
            Map<String, Object> payment = new HashMap<>();
            payment.put("is_stripe_payment", false);
            payment.put("is_wepay_payment", false);
            // The amount is stored as the trimmed text, not as a number.
            payment.put("amount", amount);
            // The same random UUID is used as the last path segment and as firebase_key, so the
            // stored record names its own key.
            String firebaseId = UUID.randomUUID().toString();
            payment.put("firebase_key", firebaseId);
            payment.put("payment_date_epoch", System.currentTimeMillis());
            payment.put("note", mNotes.getText().toString().trim());
            // Stores whatever text the field holds: an entry from the list, free text, or an empty
            // string.
            payment.put("payment_method", mPaymentMethodsDropdown.getText().toString().trim());

            Map<String, Object> job = new HashMap<>();
            job.put("processing", false);
            job.put("job_type", "SIMPLE_INVOICE_CREATION_GENERATION");
            job.put("user_id", FirebaseAuth.getInstance().getUid());
            // entity_id links the job to the invoice that just received the payment.
            job.put("entity_id", getInvoiceId());

            Map<String, Object> result = new HashMap<>();
            // For example, with uid u1, invoice i9 and key k3, the payment is written at
            // simple_payments/u1/i9/k3.
            result.put(
                    "simple_payments/"+ FirebaseAuth.getInstance().getUid()+"/"+getInvoiceId()+"/"+firebaseId,
                    payment
            );
            result.put("calculation_queue/"+UUID.randomUUID(), job);

            // Both paths go in one updateChildren call, so the payment and its job are written
            // together. finish runs without waiting for the write to complete.
            FirebaseDatabase.getInstance().getReference().updateChildren(result);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dropdown_menu_popup_item, getResources().getStringArray(R.array.add_payment_methods));
        mPaymentMethodsDropdown.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public static void start(Context context, String invoiceId) {
        context.startActivity(
                new Intent(context, AddPaymentActivity.class)
                        .putExtra("invoice_id", invoiceId)
        );
    }

    public String getInvoiceId() {
        return getIntent().getStringExtra("invoice_id");
    }
}
