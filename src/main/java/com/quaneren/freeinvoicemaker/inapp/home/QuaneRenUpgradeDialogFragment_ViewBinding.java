/*
 * Fills the upgrade dialog's flipper and message fields from fragment_quaneren_upgrade. Each
 * lookup throws if its id is missing or, for the typed fields, if the view is of the wrong class.
 * Each button's view is kept in its own field so unbind can detach its listener. unbind nulls the
 * fragment's fields and both listeners, and a second call throws.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

/**
 * Binds the flipper and message text into the fragment and routes the two buttons to contactHelp
 * and openQuaneren.
 */
public class QuaneRenUpgradeDialogFragment_ViewBinding implements Unbinder {
  private QuaneRenUpgradeDialogFragment target;

  private View supportButton;

  private View openButton;

  @UiThread
  public QuaneRenUpgradeDialogFragment_ViewBinding(final QuaneRenUpgradeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.upgrade_root, "field 'mRoot'", ViewFlipper.class);
    target.mUpgradeCompleteText = Utils.findRequiredViewAsType(source, R.id.upgrade_complete_text, "field 'mUpgradeCompleteText'", TextView.class);
    // contactHelp takes no view, so the clicked view is dropped here; openQuaneren below receives
    // it and uses its context.
    view = Utils.findRequiredView(source, R.id.upgrade_support_button, "method 'contactHelp'");
    supportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.contactHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_open_button, "method 'openQuaneren'");
    openButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openQuaneren(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuaneRenUpgradeDialogFragment target = this.target;
    // target is set to null just below, so this catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mUpgradeCompleteText = null;

    // Clearing the listeners releases the anonymous listener objects, which hold the fragment
    // through the captured target.
    supportButton.setOnClickListener(null);
    supportButton = null;
    openButton.setOnClickListener(null);
    openButton = null;
  }
}
