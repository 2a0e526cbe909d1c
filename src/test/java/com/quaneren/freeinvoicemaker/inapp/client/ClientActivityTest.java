/*
 * Robolectric tests of ClientActivity, the screen that edits one client. Each test seeds
 * simple_clients/<uid>/... in the in-memory database, opens the screen with a client_id extra,
 * works its fields, save menu item or delete button, then reads the stored client back. Together
 * they pin that saving trims text and keeps fields that were loaded but not typed, that a blank
 * name blocks saving with a toast, and that deleting asks first and only sets the deleted flag.
 */
package com.quaneren.freeinvoicemaker.inapp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.Client;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ClientActivityTest extends AppTest {

    /**
     * Idling after setup lets the database listener fill the fields before the test reads them.
     */
    private ClientActivity open(String clientId) {
        ClientActivity activity = Robolectric.buildActivity(ClientActivity.class,
                new Intent().putExtra("client_id", clientId)).setup().get();
        idle();
        return activity;
    }

    private static void type(ClientActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String field(ClientActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savesTheEditedClientAndCloses() {
        // The phone is only stored, never typed, so its survival shows the save keeps what the
        // screen loaded.
        Client stored = ClientsActivityTest.client("Acme", "acme@example.com", false);
        stored.billing_phone_number = "555";
        db("simple_clients/" + uid + "/c1").setValue(stored);
        idle();
        ClientActivity activity = open("c1");
        assertEquals("Acme", field(activity, R.id.client_name));
        assertEquals("555", field(activity, R.id.client_phone));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.client_delete_button).getVisibility());

        type(activity, R.id.client_name, " Acme Ltd ");
        type(activity, R.id.client_address_one, " 1 Main St ");
        shadowOf(activity).clickMenuItem(R.id.client_save);
        idle();

        Client saved = read("simple_clients/" + uid + "/c1", Client.class);
        assertEquals("Acme Ltd", saved.name);
        assertEquals("1 Main St", saved.billing_address_line_one);
        assertEquals("acme@example.com", saved.email);
        assertEquals("555", saved.billing_phone_number);
        // The seed had no second address line, so an empty string here shows the save writes the
        // empty field instead of leaving it absent.
        assertEquals("", saved.billing_address_line_two);
        assertEquals(Boolean.FALSE, saved.deleted);
        // The save also records the node's own key in firebase_key.
        assertEquals("c1", saved.firebase_key);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewClientNeedsANameAndCannotBeDeleted() {
        // "new" names a client with nothing stored; its delete button is INVISIBLE, keeping its
        // space, rather than GONE.
        ClientActivity activity = open("new");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.client_delete_button).getVisibility());

        // Spaces only: the name is empty after trimming, so a filled-in email does not let the
        // save through.
        type(activity, R.id.client_name, "   ");
        type(activity, R.id.client_email, "x@example.com");
        shadowOf(activity).clickMenuItem(R.id.client_save);
        idle();
        assertEquals(activity.getString(R.string.new_client_dialog_no_name_error), ShadowToast.getTextOfLatestToast());
        assertNull(read("simple_clients/" + uid + "/new", Client.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheClient() {
        db("simple_clients/" + uid + "/c1").setValue(ClientsActivityTest.client("Acme", "", false));
        idle();
        ClientActivity activity = open("c1");

        activity.findViewById(R.id.client_delete_button).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.client_screen_delete_confirmation_title), shadowOf(ask).getTitle().toString());
        // Cancel changes nothing and the screen stays open.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Boolean.FALSE, read("simple_clients/" + uid + "/c1/deleted", Boolean.class));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.client_delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming is a soft delete: deleted turns true while the name stays, and the screen
        // closes.
        assertEquals(Boolean.TRUE, read("simple_clients/" + uid + "/c1/deleted", Boolean.class));
        assertEquals("Acme", read("simple_clients/" + uid + "/c1/name", String.class));
        assertTrue(activity.isFinishing());
    }
}
