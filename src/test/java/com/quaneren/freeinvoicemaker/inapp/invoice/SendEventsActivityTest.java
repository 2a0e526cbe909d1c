/*
 * Robolectric tests of SendEventsActivity, the screen listing one invoice's send events. Each test
 * writes SendEventFree records through db() under simple_send_events/<uid>/<invoice>/<key> and
 * calls idle() so the writes reach the open activity. It then reads the rows of
 * send_events_recycler by position. The first test opens the screen from an invoice menu and adds
 * events while it is shown. The second seeds events before opening, then edits a timestamp and
 * deletes the node to check re-sorting and the empty view.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.SendEventFree;
import com.zennoza.invoicemakerpro.backend.SendEventFree.EventType;
import com.zennoza.invoicemakerpro.backend.SendEventFree.SendType;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SendEventsActivityTest extends AppTest {
    private SendEventsActivity activity;

    /**
     * Writes one event as a child key under the invoice, then idles so callers can assert right
     * after the call.
     */
    private void event(String invoice, String key, SendType send, EventType type, long timestamp) {
        SendEventFree event = new SendEventFree();
        event.send_type = send;
        event.event_type = type;
        event.event_timestamp = timestamp;
        // Fixed metadata feeds the mail description asserted below: recipient Jo, carrier USPS,
        // class First Class.
        event.metadata = ImmutableMap.of("to", "Jo", "carrier", "USPS", "postal_class", "First Class");
        db("simple_send_events/" + uid + "/" + invoice + "/" + key).setValue(event);
        idle();
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(SendEventsActivity.class, intent).setup().get();
        idle();
    }

    /**
     * Child index equals adapter position because the RecyclerView stub adds one child per item,
     * in order, with no recycling.
     */
    private View row(int position) {
        return ((ViewGroup) activity.findViewById(R.id.send_events_recycler)).getChildAt(position);
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.send_event_title)).getText().toString();
    }

    private int icon(int position) {
        // Robolectric's drawable shadow reports the resource id the drawable was loaded from, so
        // it compares directly with R.drawable values.
        return shadowOf(((ImageView) row(position).findViewById(R.id.send_event_helper_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheInvoicesSendEventsByTime() {
        Intent intent = fromNewInvoiceMenu(R.id.invoice_menu_send_history);
        String invoice = intent.getStringExtra("invoiceId");
        open(intent);
        View empty = activity.findViewById(R.id.send_events_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Written out of order: timestamps 2000, 1000, 3000 must show as mail (1000), email
        // (2000), text (3000), ascending.
        event(invoice, "a", SendType.EMAIL, EventType.SENT, 2000);
        event(invoice, "b", SendType.MAIL, EventType.SENT, 1000);
        event(invoice, "c", SendType.TEXT, EventType.SENT, 3000);
        assertEquals(View.INVISIBLE, empty.getVisibility());
        assertEquals("Mail Sent", title(0));
        assertEquals("An envelope containing your invoice was sent to Jo via USPS First Class.",
                ((TextView) row(0).findViewById(R.id.send_event_description)).getText().toString());
        assertEquals(R.drawable.ic_mailbox_black_36dp, icon(0));
        assertEquals("Email Sent", title(1));
        assertEquals(R.drawable.ic_email_black_36dp, icon(1));
        assertEquals("Text Sent", title(2));
        assertEquals(R.drawable.ic_cellphone_message_black_36dp, icon(2));
    }

    @Test
    public void mailTrackingEventsFollowTheirTimes() {
        event("inv", "a", SendType.MAIL, EventType.OUT_FOR_DELIVERY, 1000);
        event("inv", "b", SendType.MAIL, EventType.FORWARDED, 2000);
        event("inv", "c", SendType.MAIL, EventType.RETURNED_TO_SENDER, 3000);
        open(new Intent().putExtra("invoiceId", "inv"));
        assertEquals("Out for Delivery|Mail Forwarded|Mail Returned", title(0) + "|" + title(1) + "|" + title(2));
        SendEventFree fax = new SendEventFree();
        fax.send_type = SendType.FAX;
        fax.event_type = EventType.SENT;
        new SendEventHolder(row(0)).bind(fax); // the row recycled for an event with no text
        // The stale "Out for Delivery" title must be replaced, so binding sets the title even when
        // the event has no text for it.
        assertEquals("", title(0));

        // Moving event a from 1000 to 4000 sends it from first to last: 2000, 3000, 4000.
        db("simple_send_events/" + uid + "/inv/a/event_timestamp").setValue(4000);
        idle();
        assertEquals("Mail Forwarded|Mail Returned|Out for Delivery", title(0) + "|" + title(1) + "|" + title(2));

        // Deleting the invoice node removes all three events at once, and the list falls back to
        // the empty view.
        db("simple_send_events/" + uid + "/inv").removeValue();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.send_events_empty_view).getVisibility());
    }
}
