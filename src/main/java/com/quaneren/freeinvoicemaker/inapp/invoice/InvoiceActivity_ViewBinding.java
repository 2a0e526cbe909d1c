/*
 * Connects InvoiceActivity to its layout: the constructor finds the tab layout, view pager and ad
 * view by id and stores them in the activity's fields, and unbind clears those fields again.
 * unbind works only once; a second call throws IllegalStateException.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.quaneren.freeinvoicemaker.R;

public class InvoiceActivity_ViewBinding implements Unbinder
{
	private InvoiceActivity target;

	public InvoiceActivity_ViewBinding(InvoiceActivity target, View source)
	{
		this.target = target;

		// Each lookup throws if source lacks the id or the view found there is of another class;
		// the quoted text names the field in that error.
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.invoice_tabs, "field 'mTabLayout'", TabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.invoice_viewpager, "field 'mViewPager'", ViewPager.class);
		target.mAdView = Utils.findRequiredViewAsType(source, R.id.invoice_ad, "field 'mAdView'", AdView.class);
	}

	@Override
	public void unbind()
	{
		InvoiceActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTabLayout = null;
		target.mViewPager = null;
		target.mAdView = null;
	}
}
