/*
 * Walks AcceptCreditCardsActivity through connecting and disconnecting Stripe, reaching it from
 * the Accept Cards button on SettingsActivity. The ViewFlipper's shown page follows the stored
 * stripe status: page 0 when unconnected and page 1 once CONNECTED is stored. disconnect presses a
 * button on the confirmation dialog that comes before any stripe data is removed.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ViewFlipper;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.home.SettingsActivity;
import com.zennoza.invoicemakerpro.backend.CalcJob;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AcceptCreditCardsActivityTest extends AppTest {

    /**
     * Clicks Disconnect and answers the confirmation dialog with the given button.
     */
    private void disconnect(AcceptCreditCardsActivity activity, int button) {
        activity.findViewById(R.id.accept_cards_disconnect_stripe).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void connectingAndDisconnectingStripeFlipsThePagesAndCancelKeepsIt() {
        db("simple_companies/" + uid + "/company_information/company_name").setValue("Acme");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings screen is opened with a company name stored, and the intent its button
        // starts is used to build the activity under test.
        settings.findViewById(R.id.settings_accept_cards_button).performClick();
        AcceptCreditCardsActivity activity = Robolectric.buildActivity(AcceptCreditCardsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        idle();
        ViewFlipper flipper = activity.findViewById(R.id.accept_cards_flipper);
        assertEquals(0, flipper.getDisplayedChild());

        activity.findViewById(R.id.accept_cards_connect_existing_stripe_button).performClick();
        Intent setup = shadowOf(activity).getNextStartedActivity();
        // SetupStripeActivity finishes during setup after queuing a setupStripe job, which must be
        // the first entry in calculation_queue.
        SetupStripeActivity setupActivity = Robolectric.buildActivity(SetupStripeActivity.class, setup).setup().get();
        idle();
        assertTrue(setupActivity.isFinishing());
        assertEquals(CalcJob.setupStripe(uid), children("calculation_queue", CalcJob.class).get(0));

        // Storing a CONNECTED status flips the flipper to its second page, so the flip responds to
        // stored data rather than to the setup screen.
        db("simple_companies/" + uid + "/stripe/status").setValue("CONNECTED");
        idle();
        assertEquals(1, flipper.getDisplayedChild());

        disconnect(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("CONNECTED", read("simple_companies/" + uid + "/stripe/status", String.class));
        // Confirming removes the whole stripe node, not only its status, and the flipper returns
        // to page 0.
        disconnect(activity, DialogInterface.BUTTON_POSITIVE);
        assertNull(read("simple_companies/" + uid + "/stripe", Object.class));
        assertEquals(0, flipper.getDisplayedChild());
    }
}
