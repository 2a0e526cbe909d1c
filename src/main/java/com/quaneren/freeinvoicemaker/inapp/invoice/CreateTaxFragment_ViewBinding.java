/*
 * Binds CreateTaxFragment's name and rate fields to their views in the dialog layout and routes
 * the create button's clicks to onCreateButtonClicked; unbind reverses this.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class CreateTaxFragment_ViewBinding implements Unbinder {
  private CreateTaxFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View createView;

  public CreateTaxFragment_ViewBinding(final CreateTaxFragment target, View source) {
    this.target = target;

    View view;
    // Throws if either field's id is missing from source or the view is not an EditText.
    target.mRateName = Utils.findRequiredViewAsType(source, R.id.new_tax_rate_name, "field 'mRateName'", EditText.class);
    target.mRateRate = Utils.findRequiredViewAsType(source, R.id.new_tax_rate_rate, "field 'mRateRate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_tax_rate_create, "method 'onCreateButtonClicked'");
    createView = view;
    // Rapid repeat clicks are ignored, because a second click would push a second tax.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateButtonClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTaxFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRateName = null;
    target.mRateRate = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}
