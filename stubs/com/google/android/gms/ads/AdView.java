// Stand-in for AdMob's AdView: an empty view that keeps the request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdRequest request;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadAd(AdRequest adRequest) {
    request = adRequest;
  }
}
