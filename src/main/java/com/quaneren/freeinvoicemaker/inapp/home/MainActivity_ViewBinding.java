/*
 * Wires activity_main's views into MainActivity's fields. The constructor looks up each required
 * view by id and casts it to the expected type, and it gives the new-invoice button a debouncing
 * listener that calls onNewInvoiceClicked. unbind clears the fields and that listener, and it can
 * succeed only once.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaneren.freeinvoicemaker.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View newInvoiceButton;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.main_no_invoices_view, "field 'mEmptyView'");
    // One lookup serves both the mFab field and the click handler, so the same view is cast to a
    // FloatingActionButton and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.main_new_invoice, "field 'mFab' and method 'onNewInvoiceClicked'");
    target.mFab = Utils.castView(view, R.id.main_new_invoice, "field 'mFab'", FloatingActionButton.class);
    newInvoiceButton = view;
    // Each click that gets through the debouncing listener runs onNewInvoiceClicked, which creates
    // and writes a new invoice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewInvoiceClicked(v);
      }
    });
    target.mAd = Utils.findRequiredViewAsType(source, R.id.main_ad_view, "field 'mAd'", AdView.class);
    target.bottomAppBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar, "field 'bottomAppBar'", BottomAppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mFab = null;
    target.mAd = null;
    target.bottomAppBar = null;

    newInvoiceButton.setOnClickListener(null);
    newInvoiceButton = null;
  }
}
