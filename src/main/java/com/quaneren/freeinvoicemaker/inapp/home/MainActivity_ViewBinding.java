package com.quaneren.freeinvoicemaker.inapp.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaneren.freeinvoicemaker.R;

import viewbinding.ViewClickListener;
import viewbinding.ViewFinder;

/**
 * Binds the home screen's views into MainActivity fields and routes the new-invoice button to
 * onNewInvoiceClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View newInvoiceButton;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.main_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = ViewFinder.findRequiredView(source, R.id.main_no_invoices_view, "field 'mEmptyView'");
    // One lookup serves both as the mFab field and as the click target.
    view = ViewFinder.findRequiredView(source, R.id.main_new_invoice, "field 'mFab' and method 'onNewInvoiceClicked'");
    target.mFab = ViewFinder.castView(view, R.id.main_new_invoice, "field 'mFab'", FloatingActionButton.class);
    // Kept so unbind can detach the listener.
    newInvoiceButton = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClicked(View v) {
        target.onNewInvoiceClicked(v);
      }
    });
    target.mAd = ViewFinder.findRequiredViewAsType(source, R.id.main_ad_view, "field 'mAd'", AdView.class);
    target.bottomAppBar = ViewFinder.findRequiredViewAsType(source, R.id.main_bottom_bar, "field 'bottomAppBar'", BottomAppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later use of them throws NullPointerException.
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mFab = null;
    target.mAd = null;
    target.bottomAppBar = null;

    newInvoiceButton.setOnClickListener(null);
    newInvoiceButton = null;
  }
}
