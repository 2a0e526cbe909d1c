/*
 * Binds AddPaymentActivity's dropdown, amount and notes fields to their layout views and routes
 * the add button's clicks to onAddClicked; unbind clears these links.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class AddPaymentActivity_ViewBinding implements Unbinder {
  private AddPaymentActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View addPaymentView;

  public AddPaymentActivity_ViewBinding(final AddPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so all three activity
    // fields are non-null once the constructor returns.
    target.mPaymentMethodsDropdown = Utils.findRequiredViewAsType(source, R.id.add_payment_method_dropdown, "field 'mPaymentMethodsDropdown'", AutoCompleteTextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.add_payment_amount, "field 'mAmount'", EditText.class);
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.add_payment_notes, "field 'mNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.payments_add_payment_button, "method 'onAddClicked'");
    addPaymentView = view;
    // Debouncing ignores a rapid repeat click, which here would add a second payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddPaymentActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentMethodsDropdown = null;
    target.mAmount = null;
    target.mNotes = null;

    addPaymentView.setOnClickListener(null);
    addPaymentView = null;
  }
}
