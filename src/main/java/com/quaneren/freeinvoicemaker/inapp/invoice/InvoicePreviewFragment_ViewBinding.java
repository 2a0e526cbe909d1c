/*
 * Connects InvoicePreviewFragment to its layout: it finds the WebView and ViewFlipper by id,
 * checks their types and stores them in its fields. unbind clears them and throws if called a
 * second time.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class InvoicePreviewFragment_ViewBinding implements Unbinder
{
	private InvoicePreviewFragment target;

	public InvoicePreviewFragment_ViewBinding(InvoicePreviewFragment target, View source)
	{
		this.target = target;

		// A missing id or a wrong view type throws at bind time.
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.invoice_preview_webview, "field 'mWebView'", WebView.class);
		target.mFlipper = Utils.findRequiredViewAsType(source, R.id.invoice_preview_flipper, "field 'mFlipper'", ViewFlipper.class);
	}

	@Override
	public void unbind()
	{
		InvoicePreviewFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;
		target.mFlipper = null;
	}
}
