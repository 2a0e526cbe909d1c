/*
 * Shows one payment of the invoice given at construction and lets the user delete it. bind formats
 * the amount, method, date and note using the app's company settings. A zero-amount payment
 * flagged is_stripe_payment gets no visible delete button. Deleting a flagged payment opens
 * StripePaymentDialog with the invoice id and payment key. Any other payment is removed from
 * simple_payments/<user id>/<invoice id>/<payment key>, after which a calculation job for the
 * invoice is pushed onto calculation_queue.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.zennoza.invoicemakerpro.backend.CalcJob;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.SinglePayment;

import formatting.CurrencyFormatter;
import formatting.InvoiceFormatter;

import java.math.BigDecimal;
import java.text.DateFormat;

import ui.StripePaymentDialog;

public class PaymentHolder extends RecyclerView.ViewHolder {
  @BindView TextView amountMethod;
  @BindView TextView date;
  @BindView TextView note;
  @BindView FloatingActionButton deleteButton;

  /**
   * Fixed for the holder's lifetime and used in both the dialog arguments and the database path.
   */
  private final String invoiceId;

  public PaymentHolder(View itemView, String invoiceId) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.invoiceId = invoiceId;
  }

  private void deletePayment(SinglePayment payment, View view) {
    // Boolean.TRUE.equals treats a missing (null) flag as false.
    if (Boolean.TRUE.equals(payment.is_stripe_payment)) {
      // The button's context is cast to FragmentActivity, so the list must be hosted in one or the
      // cast throws.
      FragmentManager fm = ((FragmentActivity) deleteButton.getContext())
        .getSupportFragmentManager();
      StripePaymentDialog
        .newInstance(invoiceId, payment.firebase_key)
        .show(fm, StripePaymentDialog.class.getName());
    } else {
      DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference();
      String uid = FirebaseAuth.getInstance().getUid();
      // The job is pushed once the removal completes. enqueueCalculation receives the error and
      // reference but does not read them.
      dbRef.child("simple_payments").child(uid).child(invoiceId).child(payment.firebase_key)
        .removeValue((DatabaseError databaseError, DatabaseReference databaseReference) -> enqueueCalculation(dbRef, uid, databaseError, databaseReference));
    }
  }

  public void bind(SinglePayment payment) {
    // compareTo is used for the zero test below because it ignores scale: an amount of 0.00 counts
    // as zero, while equals would not match it.
    BigDecimal paymentAmount = new BigDecimal(payment.amount);
    Company company = FreeInvoiceApp.getInstance().getCompany();
    String amount = CurrencyFormatter.format(company.currency_configuration, paymentAmount);
    // The rendered HTML shows the formatted amount followed by the payment method in smaller text.
    amountMethod.setText(Html.fromHtml(String.format("%s <small>%s</small>", amount, payment.payment_method)));
    // The epoch date is formatted in the company's timezone and date format setting, in
    // DateFormat.LONG style.
    date.setText(InvoiceFormatter.format(company.currency_configuration.timezone, company.invoice_settings.date_format_setting, payment.payment_date_epoch, DateFormat.LONG));
    if (TextUtils.isEmpty(payment.note)) {
      note.setVisibility(View.GONE);
    } else {
      note.setVisibility(View.VISIBLE);
      note.setText(payment.note);
    }
    // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not it is
    // shown.
    if (Boolean.TRUE.equals(payment.is_stripe_payment) && BigDecimal.ZERO.compareTo(paymentAmount) == 0) {
      deleteButton.setVisibility(View.INVISIBLE);
    } else {
      deleteButton.setVisibility(View.VISIBLE);
      // The lambda captures this bind's payment, and each rebind replaces it, so a recycled holder
      // deletes the payment it currently shows.
      deleteButton.setOnClickListener(view -> deletePayment(payment, view));
    }
  }

  /**
   * push() creates a new unique child, so jobs queued one after another never overwrite each
   * other.
   */
  private void enqueueCalculation(DatabaseReference dbRef, String uid, DatabaseError databaseError, DatabaseReference databaseReference) {
    dbRef.child("calculation_queue")
      .push()
      .setValue(CalcJob.simpleInvoiceGeneration(uid, invoiceId));
  }
}
