/*
 * Binds AcceptCreditCardsActivity's views. The constructor finds the flipper and two buttons in
 * source by id and routes each button's clicks to the matching activity method; unbind undoes all
 * of this.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class AcceptCreditCardsActivity_ViewBinding implements Unbinder {
  private AcceptCreditCardsActivity target;

  /**
   * The button views are kept only so unbind can detach their click listeners.
   */
  private View connectExistingStripeView;

  private View disconnectStripeView;

  public AcceptCreditCardsActivity_ViewBinding(final AcceptCreditCardsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type.
    target.mFlipper = Utils.findRequiredViewAsType(source, R.id.accept_cards_flipper, "field 'mFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.accept_cards_connect_existing_stripe_button, "method 'onConnectExistingAccountClicked'");
    connectExistingStripeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // the setup screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnectExistingAccountClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_cards_disconnect_stripe, "method 'onDisconnectStripeClicked'");
    disconnectStripeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDisconnectStripeClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AcceptCreditCardsActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlipper = null;

    connectExistingStripeView.setOnClickListener(null);
    connectExistingStripeView = null;
    disconnectStripeView.setOnClickListener(null);
    disconnectStripeView = null;
  }
}
