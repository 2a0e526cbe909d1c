/*
 * Connects SelectClientFragment's client list, empty view and create-new button to views in the
 * fragment's layout, and releases them on unbind. Clicks on the button reach onNewClicked through
 * a debounced listener. Every lookup requires its view, and unbind works only once.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class SelectClientFragment_ViewBinding implements Unbinder {
  private SelectClientFragment target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View createNewButton;

  @UiThread
  public SelectClientFragment_ViewBinding(final SelectClientFragment target, View source) {
    this.target = target;

    View view;
    target.mClientsRecycler = Utils.findRequiredViewAsType(source, R.id.select_client_dialog_recycler, "field 'mClientsRecycler'", ListView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.select_client_dialog_empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.select_client_create_new_button, "method 'onNewClicked'");
    createNewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClientFragment target = this.target;
    // Fails on a second unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClientsRecycler = null;
    target.mEmptyView = null;

    createNewButton.setOnClickListener(null);
    createNewButton = null;
  }
}
