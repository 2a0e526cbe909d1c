/*
 * Sets SendEventsActivity's event list and empty view from the activity's layout, and clears both
 * on unbind. The list lookup also checks that the view is a RecyclerView, and unbind may be called
 * only once.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class SendEventsActivity_ViewBinding implements Unbinder {
  private SendEventsActivity target;

  @UiThread
  public SendEventsActivity_ViewBinding(SendEventsActivity target, View source) {
    this.target = target;

    target.mEventsRecycler = Utils.findRequiredViewAsType(source, R.id.send_events_recycler, "field 'mEventsRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.send_events_empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SendEventsActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventsRecycler = null;
    target.mEmptyView = null;
  }
}
