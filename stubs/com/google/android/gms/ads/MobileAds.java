// Stand-in for AdMob's MobileAds: nothing to initialize.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  public static void initialize(Context context) {
  }
}
