/*
 * Binds CustomMessageFragment's message field to its view and routes the done and cancel buttons'
 * clicks to onDoneClicked and onCancelClicked; unbind detaches them.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class CustomMessageFragment_ViewBinding implements Unbinder {
  private CustomMessageFragment target;

  /**
   * Both button views are held so unbind can clear their listeners.
   */
  private View doneView;

  private View cancelView;

  public CustomMessageFragment_ViewBinding(final CustomMessageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the message view is missing from source or is not an EditText.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.custom_message_message, "field 'mMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.custom_message_done, "method 'onDoneClicked'");
    doneView = view;
    // A rapid repeat tap is ignored, because on done it would write the message and queue a job
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_message_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomMessageFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;

    doneView.setOnClickListener(null);
    doneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
