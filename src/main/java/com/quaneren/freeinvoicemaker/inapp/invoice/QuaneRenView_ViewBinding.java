/*
 * Attaches QuaneRenView's fields and click handler and detaches them again. Each lookup requires
 * its view to exist in the source, and the download button's clicks reach onDownloadClicked
 * through a debounced listener. unbind clears the fields and the listener and rejects a second
 * call.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

/**
 * Binds the container, title, text and download button of QuaneRenView to their ids in the given
 * source view.
 */
public class QuaneRenView_ViewBinding implements Unbinder {
  private QuaneRenView target;

  /**
   * Held so unbind can clear its click listener.
   */
  private View downloadButton;

  @UiThread
  public QuaneRenView_ViewBinding(final QuaneRenView target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.quaneren_ad_container, "field 'mContainer'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.quaneren_ad_title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.quaneren_ad_text, "field 'mText'", TextView.class);
    // The description string names the method that needs this view, for use if the view cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.quaneren_ad_download_button, "method 'onDownloadClicked'");
    downloadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuaneRenView target = this.target;
    // target is nulled by the first unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.mText = null;

    downloadButton.setOnClickListener(null);
    downloadButton = null;
  }
}
