/*
 * Connects the help dialog's support button to HelpDialogFragment.contactHelp. The constructor
 * looks up help_support_button in the inflated view and gives it a debouncing click listener. It
 * keeps that button so unbind can detach the listener and drop both references.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class HelpDialogFragment_ViewBinding implements Unbinder {
  private HelpDialogFragment target;

  private View helpSupportButton;

  @UiThread
  public HelpDialogFragment_ViewBinding(final HelpDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string goes into that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.help_support_button, "method 'contactHelp'");
    helpSupportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.contactHelp(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    target = null;

    helpSupportButton.setOnClickListener(null);
    helpSupportButton = null;
  }
}
