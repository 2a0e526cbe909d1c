/*
 * Tests of the client picker on the invoice editor. pickClient seeds a currency, invoice i1 and
 * three clients, one of them deleted, opens InvoiceActivity for i1 and taps the client row so that
 * the picker dialog shows. One test picks a listed client; the other creates a client through the
 * picker's second form dialog. Both then check the invoice record, the client row's text and the
 * calculation_queue.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.CalcJob;
import com.zennoza.invoicemakerpro.backend.Client;
import com.zennoza.invoicemakerpro.backend.Invoice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SelectClientFragmentTest extends AppTest {

    /** The invoice editor of invoice i1 with the client picker open on clients Zed, Acme and a deleted one. */
    private InvoiceActivity pickClient() {
        // Only the currency code is seeded, with no timezone, which is enough for the editor to
        // open.
        db("simple_companies/" + uid + "/currency_configuration/currency_code").setValue("EUR");
        db("simple_invoices/" + uid + "/i1/display_id").setValue("1");
        db("simple_clients/" + uid + "/c1").setValue(client("c1", "Zed", false));
        db("simple_clients/" + uid + "/c2").setValue(client("c2", "Acme", false));
        db("simple_clients/" + uid + "/c3").setValue(client("c3", "Gone", true));
        idle();
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class,
                new Intent().putExtra("invoice_id", "i1")).setup().get();
        idle();
        activity.findViewById(R.id.edit_invoice_client_keyvalue).performClick();
        idle();
        return activity;
    }

    private static Client client(String key, String name, boolean deleted) {
        Client client = new Client();
        client.firebase_key = key;
        client.name = name;
        client.deleted = deleted;
        return client;
    }

    private String clientValue(InvoiceActivity activity) {
        return ((TextView) activity.findViewById(R.id.edit_invoice_client_keyvalue).findViewById(R.id.key_value_value))
                .getText().toString();
    }

    @Test
    public void pickingAClientSetsItOnTheInvoice() {
        InvoiceActivity activity = pickClient();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.select_client_dialog_recycler);
        // Two entries: the deleted client c3 is left out, and names sort Acme before Zed even
        // though Zed has the first key, c1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Acme", list.getAdapter().getItem(0).toString());
        assertEquals("Zed", list.getAdapter().getItem(1).toString());

        // Position 1 is Zed, so c1 and its name are written to the invoice and the dialog closes.
        shadowOf(list).performItemClick(1);
        idle();
        Invoice invoice = read("simple_invoices/" + uid + "/i1", Invoice.class);
        assertEquals("c1", invoice.client_firebase_key);
        assertEquals("Zed", invoice.client_name);
        assertEquals("Zed", clientValue(activity));
        assertFalse(picker.isShowing());
        List<CalcJob> jobs = children("calculation_queue", CalcJob.class);
        assertEquals(1, jobs.size());
        // Setting the client queues exactly one generation job for invoice i1.
        assertEquals(CalcJob.JobType.SIMPLE_INVOICE_CREATION_GENERATION, jobs.get(0).job_type);
        assertEquals("i1", jobs.get(0).entity_id);
    }

    @Test
    public void aNewClientIsWrittenAndSetOnTheInvoiceButNeedsAName() {
        InvoiceActivity activity = pickClient();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_client_create_new_button).performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.new_client_name)).setText("   ");
        form.findViewById(R.id.new_client_create).performClick();
        idle();
        assertEquals(activity.getString(R.string.new_client_dialog_no_name_error), ShadowToast.getTextOfLatestToast());
        assertEquals(3, children("simple_clients/" + uid, Client.class).size());
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.new_client_name)).setText(" Bob ");
        ((EditText) form.findViewById(R.id.new_client_email)).setText("bob@example.com ");
        form.findViewById(R.id.new_client_create).performClick();
        idle();
        Invoice invoice = read("simple_invoices/" + uid + "/i1", Invoice.class);
        Client bob = read("simple_clients/" + uid + "/" + invoice.client_firebase_key, Client.class);
        assertEquals("Bob", bob.name);
        assertEquals("bob@example.com", bob.email);
        assertEquals(Boolean.FALSE, bob.deleted);
        assertEquals(invoice.client_firebase_key, bob.firebase_key);
        assertEquals("Bob", invoice.client_name);
        assertFalse(form.isShowing());
        // As with picking, a job for invoice i1 is queued.
        assertEquals("i1", children("calculation_queue", CalcJob.class).get(0).entity_id);
    }
}
