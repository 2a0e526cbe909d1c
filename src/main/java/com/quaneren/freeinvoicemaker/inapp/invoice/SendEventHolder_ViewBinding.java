/*
 * Sets SendEventHolder's title, description, date and icon fields from views in a row layout, and
 * clears them on unbind. Each lookup checks the view's type and requires the view to exist. There
 * are no click listeners, so unbind only nulls the fields.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class SendEventHolder_ViewBinding implements Unbinder {
  private SendEventHolder target;

  @UiThread
  public SendEventHolder_ViewBinding(SendEventHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.send_event_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.send_event_description, "field 'mDescription'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.send_event_date, "field 'mDate'", TextView.class);
    target.mHelperImage = Utils.findRequiredViewAsType(source, R.id.send_event_helper_image, "field 'mHelperImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendEventHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mDate = null;
    target.mHelperImage = null;
  }
}
