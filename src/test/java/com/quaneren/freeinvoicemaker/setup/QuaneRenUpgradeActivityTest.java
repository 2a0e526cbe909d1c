/*
 * Robolectric test of the upgrade flow, from the settings screen's upgrade button to
 * QuaneRenUpgradeActivity. Its confirm button must finish the activity, mark
 * quaneren_upgrades/<uid> as "upgrading" and queue an upgrade CalcJob. A MainActivity opened
 * afterwards must then show QuaneRenUpgradeDialogFragment.
 */
package com.quaneren.freeinvoicemaker.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.home.MainActivity;
import com.quaneren.freeinvoicemaker.inapp.home.QuaneRenUpgradeDialogFragment;
import com.quaneren.freeinvoicemaker.inapp.home.SettingsActivity;
import com.zennoza.invoicemakerpro.backend.CalcJob;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class QuaneRenUpgradeActivityTest extends AppTest {

    @Test
    public void confirmingAsksTheBackEndAndTheHomeScreenShowsTheUpgrade() {
        db("simple_companies/" + uid + "/company_information/company_name").setValue("Acme");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_upgrade_button).performClick();
        // The intent the settings click started, so the upgrade activity is built with the same
        // extras.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        QuaneRenUpgradeActivity upgrade = Robolectric.buildActivity(QuaneRenUpgradeActivity.class, intent).setup().get();
        upgrade.findViewById(R.id.quaneren_upgrade_confirm_button).performClick();
        idle();

        assertTrue(upgrade.isFinishing());
        assertEquals("upgrading", read("quaneren_upgrades/" + uid, String.class));
        // Relies on CalcJob equality and on this job being the first entry in the queue.
        assertEquals(CalcJob.upgradeFreeToQuaneRen(uid), children("calculation_queue", CalcJob.class).get(0));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(QuaneRenUpgradeDialogFragment.TAG));
        // With the DialogFragment stub the dialog is shown in onStart, so this also checks that
        // the fragment reached the started state.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
