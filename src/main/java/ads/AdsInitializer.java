package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads library once for the app.
 */
public class AdsInitializer {

    public static void initialize(Context context) {
        MobileAds.initialize(context);
    }
}
