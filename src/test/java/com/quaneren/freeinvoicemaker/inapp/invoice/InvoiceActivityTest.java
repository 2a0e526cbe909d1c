/*
 * Tests InvoiceActivity against a seeded invoice: how it shows the stored fields, items and
 * totals, and how each editor dialog writes its change. Each confirmed notes, date or number edit
 * must queue exactly one generation job for the invoice, and cancelled dialogs must leave the
 * stored fields and the job queue untouched. openInvoice seeds the company's time zone and
 * currency, then the invoice, and opens the activity on it. value and text read the displayed
 * strings from key-value views and item rows.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.CalcJob;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class InvoiceActivityTest extends AppTest {
    /**
     * Key of the seeded invoice; every path and job check is built from it.
     */
    static final String INVOICE = "inv1";

    /** Writes a company in Auckland (UTC+13 in November) that counts in euros and invoice inv1, then opens it. */
    static InvoiceActivity openInvoice(String uid) {
        // The time zone decides which calendar day the creation epoch shows as, and EUR makes
        // amounts render with a euro sign.
        db("simple_companies/" + uid + "/currency_configuration")
                .setValue(ImmutableMap.of("timezone", "Pacific/Auckland", "currency_code", "EUR"));
        // The creation epoch falls late in its UTC day, so in the company's zone it lands on the
        // next calendar day. Subtotal, grand total and amount paid are stored as strings.
        db("simple_invoices/" + uid + "/" + INVOICE).setValue(new ImmutableMap.Builder<String, Object>()
                .put("display_id", "7").put("creation_date_epoch", 1700000000000L) // 2023-11-14 22:13 UTC
                .put("date_format_option", "yyyy-MM-dd").put("custom_message", "Thanks")
                .put("client_firebase_key", "c1").put("client_name", "Ann")
                .put("subtotal", "10").put("grand_total", "12").put("amount_paid", "2").build());
        idle();
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class,
                new Intent(FreeInvoiceApp.getInstance(), InvoiceActivity.class).putExtra("invoice_id", INVOICE))
                .setup().get();
        idle();
        return activity;
    }

    /**
     * Reads the value half of a KeyValueView through its mValue field.
     */
    static String value(Activity activity, int keyValueId) {
        return ((KeyValueView) activity.findViewById(keyValueId)).mValue.getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<CalcJob> jobs() {
        return children("calculation_queue", CalcJob.class);
    }

    /**
     * Requires exactly one job, of type SIMPLE_INVOICE_CREATION_GENERATION and for INVOICE. The
     * queue is read again for each check.
     */
    private void assertOneJobForTheInvoice() {
        assertEquals(1, jobs().size());
        assertEquals(CalcJob.JobType.SIMPLE_INVOICE_CREATION_GENERATION, jobs().get(0).job_type);
        assertEquals(INVOICE, jobs().get(0).entity_id);
    }

    private String stored(String field) {
        return read("simple_invoices/" + uid + "/" + INVOICE + "/" + field, String.class);
    }

    @Test
    public void invoiceTabShowsTheStoredInvoiceItsItemsAndTotalsAndFollowsThem() {
        InvoiceActivity activity = openInvoice(uid);
        ViewGroup tabs = activity.findViewById(R.id.invoice_tabs);
        assertEquals("Invoice", ((TextView) tabs.getChildAt(0)).getText());
        assertEquals("Preview", ((TextView) tabs.getChildAt(1)).getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.invoice_ad).getVisibility());
        assertEquals("7", value(activity, R.id.edit_invoice_id_keyvalue));
        // The shown date is the stored epoch's day in the company zone, one day after its UTC day,
        // formatted with the invoice's date_format_option.
        assertEquals("2023-11-15", value(activity, R.id.edit_invoice_date_keyvalue));
        assertEquals("Thanks", value(activity, R.id.edit_invoice_notes_keyvalue));
        assertEquals("Ann", value(activity, R.id.edit_invoice_client_keyvalue));

        // An item with rate 2.5 and quantity 4 is added, the grand total changes to 13.5 and the
        // client key is cleared, all after opening, so the list and labels must follow later
        // changes.
        db("simple_invoice_items/" + uid + "/" + INVOICE + "/i1")
                .setValue(ImmutableMap.of("title", "Pen", "rate", "2.5", "quantity", "4"));
        db("simple_invoices/" + uid + "/" + INVOICE)
                .updateChildren(ImmutableMap.of("grand_total", "13.5", "client_firebase_key", ""));
        idle();
        ViewGroup list = activity.findViewById(R.id.edit_invoice_items_subtotals);
        // The list holds the one item row followed by three key-value rows. The subtotal row shows
        // €10.00, and the last row shows the stored amount_paid of 2 as €2.00.
        assertEquals(4, list.getChildCount());
        assertEquals("Pen", text(list.getChildAt(0), R.id.invoice_item_list_item_name));
        assertEquals("€10.00", text(list.getChildAt(1), R.id.key_value_value));
        assertEquals("Total", text(list.getChildAt(2), R.id.key_value_label));
        // The Total row follows the updated grand total, rendered with two decimals as €13.50.
        assertEquals("€13.50", text(list.getChildAt(2), R.id.key_value_value));
        assertEquals("€2.00", text(list.getChildAt(3), R.id.key_value_value));
        // An empty client key blanks the client label even though client_name is still stored.
        assertEquals("", value(activity, R.id.edit_invoice_client_keyvalue));
    }

    @Test
    public void notesDoneStoresTheTrimmedTextThenQueuesTheJob() {
        InvoiceActivity activity = openInvoice(uid);
        activity.findViewById(R.id.edit_invoice_notes_keyvalue).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The notes dialog opens filled with the stored message.
        EditText message = dialog.findViewById(R.id.custom_message_message);
        assertEquals("Thanks", message.getText().toString());

        // Surrounding spaces are trimmed before storing. The dialog then closes and the label
        // shows the stored text.
        message.setText("  Paid in full  ");
        dialog.findViewById(R.id.custom_message_done).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Paid in full", stored("custom_message"));
        assertEquals("Paid in full", value(activity, R.id.edit_invoice_notes_keyvalue));
        assertOneJobForTheInvoice();
    }

    @Test
    public void datePickerOpensOnTheStoredDayOfTheCompanyZoneAndStoresThePickedDay() {
        InvoiceActivity activity = openInvoice(uid);
        activity.findViewById(R.id.edit_invoice_date_keyvalue).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero based, so 10 is the eleventh month. Together with day 15,
        // this shows the picker opens on the company-zone day rather than the UTC day.
        assertEquals(15, dialog.getDatePicker().getDayOfMonth());
        assertEquals(10, dialog.getDatePicker().getMonth());

        // Month 1 is the second month, and day 29 is its leap day. Formatting the stored epoch in
        // the company zone must give back that same day, so the epoch is computed in that zone.
        dialog.updateDate(2024, 1, 29);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("Pacific/Auckland"));
        long epoch = read("simple_invoices/" + uid + "/" + INVOICE + "/creation_date_epoch", Long.class);
        assertEquals("2024-02-29", day.format(new Date(epoch)));
        assertEquals("2024-02-29", value(activity, R.id.edit_invoice_date_keyvalue));
        assertOneJobForTheInvoice();
    }

    @Test
    public void numberDialogStoresTheNumberAndQueuesTheJob() {
        InvoiceActivity activity = openInvoice(uid);
        activity.findViewById(R.id.edit_invoice_id_keyvalue).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The number dialog's content view is itself the EditText, filled with the stored display
        // id.
        EditText number = (EditText) shadowOf(dialog).getView();
        assertEquals("7", number.getText().toString());

        // display_id is stored as free text, so a value containing a dash is kept unchanged.
        number.setText("2024-7");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-7", stored("display_id"));
        assertEquals("2024-7", value(activity, R.id.edit_invoice_id_keyvalue));
        assertOneJobForTheInvoice();
    }

    @Test
    public void deleteFromTheMenuRemovesTheInvoiceAndItsItemsAndCloses() {
        InvoiceActivity activity = openInvoice(uid);
        // An item is added first, so the test can check that deleting also removes the invoice's
        // item node.
        db("simple_invoice_items/" + uid + "/" + INVOICE + "/i1").setValue(ImmutableMap.of("title", "Pen"));
        idle();
        // The delete menu asks before acting. Confirming removes both the invoice and its items,
        // shows a toast and closes the screen.
        shadowOf(activity).clickMenuItem(R.id.invoice_menu_delete);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read("simple_invoices/" + uid + "/" + INVOICE, Object.class));
        assertNull(read("simple_invoice_items/" + uid + "/" + INVOICE, Object.class));
        assertEquals("Invoice deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingNotesDateNumberOrDeleteChangesNothing() {
        InvoiceActivity activity = openInvoice(uid);
        // The notes text is changed to "Other" before cancelling, so the test shows that cancel
        // discards typed text and does not merely close an untouched dialog.
        activity.findViewById(R.id.edit_invoice_notes_keyvalue).performClick();
        idle();
        Dialog notes = ShadowDialog.getLatestDialog();
        ((EditText) notes.findViewById(R.id.custom_message_message)).setText("Other");
        notes.findViewById(R.id.custom_message_cancel).performClick();
        // The date dialog is answered through the negative button it inherits from AlertDialog,
        // which DatePickerDialog extends.
        activity.findViewById(R.id.edit_invoice_date_keyvalue).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        activity.findViewById(R.id.edit_invoice_id_keyvalue).performClick();
        idle();
        AlertDialog number = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(number).getView()).setText("99");
        number.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(activity).clickMenuItem(R.id.invoice_menu_delete);
        idle();
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        delete.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();

        // Every dialog must be dismissed and the three stored fields must keep their seeded
        // values. No job is queued and the screen stays open.
        assertFalse(notes.isShowing() || number.isShowing() || delete.isShowing());
        assertEquals("Thanks", stored("custom_message"));
        assertEquals("7", stored("display_id"));
        assertEquals(Long.valueOf(1700000000000L),
                read("simple_invoices/" + uid + "/" + INVOICE + "/creation_date_epoch", Long.class));
        assertTrue(jobs().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rowOfABareItemHidesTheDescriptionAndCountsItsQuantityAsZero() {
        InvoiceActivity activity = openInvoice(uid);
        // The item has no quantity or description. The quantity shows as 0, so the row total is
        // €0.00 despite a rate of 3, and the tax text is empty.
        db("simple_invoice_items/" + uid + "/" + INVOICE + "/i1").setValue(ImmutableMap.of("title", "Pen", "rate", "3"));
        idle();
        // findViewById returns the first item row, which is the only one here.
        View row = activity.findViewById(R.id.invoice_list_item_frame_root);
        assertEquals(View.GONE, row.findViewById(R.id.invoice_item_list_item_description).getVisibility());
        assertEquals("0", text(row, R.id.invoice_item_list_item_quantity));
        assertEquals("", text(row, R.id.invoice_item_list_item_tax));
        assertEquals("€0.00", text(row, R.id.invoice_item_list_item_total_amount));
    }
}
