/*
 * Assigns NewSendDocumentFragment's send-options RecyclerView from the fragment's view by id. The
 * lookup throws if the view is missing or is not a RecyclerView.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class NewSendDocumentFragment_ViewBinding implements Unbinder {
  private NewSendDocumentFragment target;

  @UiThread
  public NewSendDocumentFragment_ViewBinding(NewSendDocumentFragment target, View source) {
    this.target = target;

    target.mSendOptionsRecycler = Utils.findRequiredViewAsType(source, R.id.send_invoice_options_recycler, "field 'mSendOptionsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the field. A second call throws, because target is already null.
    NewSendDocumentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendOptionsRecycler = null;
  }
}
