/*
 * Robolectric test of the client list screen, plus a builder that ClientActivityTest also uses to
 * seed clients. It checks that deleted clients are left out, that a row shows name and email and
 * opens its client by key, that the add item opens ClientActivity with a fresh key, and that the
 * list follows later database changes.
 */
package com.quaneren.freeinvoicemaker.inapp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.Client;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClientsActivityTest extends AppTest {

    /**
     * Package-private so the other client test can use it; only name, email and deleted are set.
     */
    static Client client(String name, String email, boolean deleted) {
        Client client = new Client();
        client.name = name;
        client.email = email;
        client.deleted = deleted;
        return client;
    }

    @Test
    public void listsTheClientsThatAreNotDeletedAndOpensThem() {
        db("simple_clients/" + uid + "/c1").setValue(client("Acme", "acme@example.com", false));
        db("simple_clients/" + uid + "/c2").setValue(client("Gone", "gone@example.com", true));
        idle();
        ClientsActivity activity = Robolectric.buildActivity(ClientsActivity.class).setup().get();
        idle();

        ViewGroup list = activity.findViewById(R.id.clients_recycler);
        assertEquals(1, list.getChildCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.clients_no_clients_view).getVisibility());
        assertEquals("Acme", ((TextView) list.getChildAt(0).findViewById(R.id.client_list_item_client_name)).getText().toString());
        assertEquals("acme@example.com", ((TextView) list.getChildAt(0).findViewById(R.id.client_list_item_client_email)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("c1", shadowOf(activity).getNextStartedActivity().getStringExtra("client_id"));

        shadowOf(activity).clickMenuItem(R.id.clients_add);
        Intent added = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClientActivity.class.getName(), added.getComponent().getClassName());
        assertNotNull(added.getStringExtra("client_id"));
        // Adding writes nothing: the new key points at an empty node.
        assertNull(read("simple_clients/" + uid + "/" + added.getStringExtra("client_id"), Object.class));

        // Flagging the only listed client as deleted after the screen is up must empty the list
        // and show the placeholder, so the screen keeps listening rather than reading once.
        db("simple_clients/" + uid + "/c1/deleted").setValue(true);
        idle();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clients_no_clients_view).getVisibility());

        // Up finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
