/*
 * Assigns KeyValueView's label and value fields from its inflated children by id. Lookup throws if
 * either view is missing or has the wrong type.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class KeyValueView_ViewBinding implements Unbinder {
  private KeyValueView target;

  @UiThread
  public KeyValueView_ViewBinding(KeyValueView target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.key_value_label, "field 'mLabel'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.key_value_value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears both fields. A second call throws, because target is already null.
    KeyValueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mValue = null;
  }
}
