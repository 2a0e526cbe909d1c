/*
 * Assigns PaymentHolder's amount, date, note and delete-button fields from the row view by id.
 * unbind nulls all four and clears target.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaneren.freeinvoicemaker.R;

public class PaymentHolder_ViewBinding implements Unbinder {
  private PaymentHolder target;

  @UiThread
  public PaymentHolder_ViewBinding(PaymentHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not the stated
    // type. The quoted text names the field in that error.
    target.amountMethod = Utils.findRequiredViewAsType(source, R.id.payment_list_item_amount_method, "field 'amountMethod'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.payment_list_item_date, "field 'date'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.payment_list_item_notes, "field 'note'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.payment_list_item_delete, "field 'deleteButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHolder target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountMethod = null;
    target.date = null;
    target.note = null;
    target.deleteButton = null;
  }
}
