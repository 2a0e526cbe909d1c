/*
 * Connects PaymentsActivity's empty view, payment list and add-payment button to their layout ids,
 * and undoes that on unbind. The constructor looks up each required view in the source view and
 * sends button clicks to onAddPaymentClicked through a debounced listener. unbind may be called
 * only once.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class PaymentsActivity_ViewBinding implements Unbinder {
  private PaymentsActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View addPaymentView;

  @UiThread
  public PaymentsActivity_ViewBinding(final PaymentsActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyView = Utils.findRequiredView(source, R.id.payments_empty_view, "field 'mEmptyView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.payments_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.payments_add_payment, "method 'onAddPaymentClicked'");
    addPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPaymentClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;

    addPaymentView.setOnClickListener(null);
    addPaymentView = null;
  }
}
