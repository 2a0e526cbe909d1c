/*
 * Connects ItemActivity's annotated fields to views in its layout. The constructor looks up each
 * view by id and assigns it to the activity, and the delete button also gets a click listener that
 * calls deleteItem. unbind reverses this: it nulls the fields and detaches that listener.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.quaneren.freeinvoicemaker.R;

public class ItemActivity_ViewBinding implements Unbinder {
  private ItemActivity target;

  /**
   * Kept only so that unbind can remove the click listener it sets.
   */
  private View deleteButtonView;

  @UiThread
  public ItemActivity_ViewBinding(final ItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.manage_invoice_item_name, "field 'mNameText'", EditText.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.manage_invoice_item_description, "field 'mDescriptionText'", EditText.class);
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.manage_invoice_item_product_code, "field 'mCodeText'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.manage_invoice_item_price, "field 'mPrice'", EditText.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.manage_invoice_item_quantity, "field 'mQuantity'", EditText.class);
    target.mTaxOneButton = Utils.findRequiredViewAsType(source, R.id.manage_invoice_item_tax_one_button, "field 'mTaxOneButton'", Button.class);
    // The delete button is looked up once and used for both the field and the deleteItem handler,
    // so the error text names both.
    view = Utils.findRequiredView(source, R.id.manage_invoice_item_delete_button, "field 'mDeleteButton' and method 'deleteItem'");
    target.mDeleteButton = Utils.castView(view, R.id.manage_invoice_item_delete_button, "field 'mDeleteButton'", Button.class);
    deleteButtonView = view;
    // A debouncing listener, so a burst of rapid taps does not call deleteItem several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteItem(clickedView);
      }
    });
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.manage_invoice_item_ad, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mDescriptionText = null;
    target.mCodeText = null;
    target.mPrice = null;
    target.mQuantity = null;
    target.mTaxOneButton = null;
    target.mDeleteButton = null;
    target.mAdView = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
