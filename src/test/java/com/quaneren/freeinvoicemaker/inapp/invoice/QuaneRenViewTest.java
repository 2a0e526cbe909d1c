/*
 * Checks the house ad on the home screen: MainActivity must show a non-empty title and text on a
 * purple container, with white body text and a title in one of two accent colors. Its download
 * button must start a VIEW intent for the store page, bound to the Play Store package.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.TextView;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QuaneRenViewTest extends AppTest {

    @Test
    public void theHomeScreenShowsTheHouseAdWhoseButtonOpensTheStore() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TextView title = home.findViewById(R.id.quaneren_ad_title);
        TextView text = home.findViewById(R.id.quaneren_ad_text);
        assertTrue(title.getText().length() > 0);
        assertTrue(text.getText().length() > 0);
        assertEquals(home.getColor(R.color.material_purple_700),
                ((ColorDrawable) home.findViewById(R.id.quaneren_ad_container).getBackground()).getColor());
        int accent = title.getCurrentTextColor();
        // Either accent is accepted, so the test holds whichever of the two the ad picks.
        assertTrue(accent == home.getColor(R.color.material_light_blue_200) || accent == home.getColor(R.color.material_green_200));
        assertEquals(Color.WHITE, text.getCurrentTextColor());

        home.findViewById(R.id.quaneren_ad_download_button).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The package ties the VIEW intent to the Play Store app rather than any handler of the
        // link.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.zennoza.invoicemakerpro"), store.getData());
    }
}
