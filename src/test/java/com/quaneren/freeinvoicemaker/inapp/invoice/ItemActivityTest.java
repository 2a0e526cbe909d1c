/*
 * Tests of the invoice item editor, driven from the invoice screen's add button or from a tapped
 * item row. Each test fills the fields, picks a tax through the dialog behind mTaxOneButton, and
 * saves through the menu. It then checks the record under simple_invoice_items, the
 * calculation_queue jobs, toasts and the invoice row. writeTaxes seeds company taxes before the
 * editor opens, and open builds ItemActivity from the intent the invoice screen started. taxPicker
 * returns the latest shown dialog after tapping the tax button. InvoiceActivityTest supplies
 * openInvoice, the INVOICE key and the text helper.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static com.quaneren.freeinvoicemaker.inapp.invoice.InvoiceActivityTest.INVOICE;
import static com.quaneren.freeinvoicemaker.inapp.invoice.InvoiceActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.common.collect.ImmutableMap;
import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.CalcJob;
import com.zennoza.invoicemakerpro.backend.CompanyTax;
import com.zennoza.invoicemakerpro.backend.InvoiceItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ItemActivityTest extends AppTest {
    /**
     * Path of the company's taxes, used for seeding, for reading back a newly created tax and for
     * checking that nothing was written.
     */
    private final String taxes = "simple_companies/" + uid + "/company_taxes";

    /** VAT at 20% now and 25% from 2100, and a deleted tax. */
    private void writeTaxes() {
        // The picker is expected to show only t1 at the rate in force now (r1, 20%); t2 is marked
        // deleted and has no rates, so it must not appear.
        db(taxes).setValue(ImmutableMap.of(
                "t1", ImmutableMap.of("name", "VAT", "deleted", false, "tax_rates", ImmutableMap.of(
                        "r1", ImmutableMap.of("rate", "20", "effective_epoch", 1L),
                        "r2", ImmutableMap.of("rate", "25", "effective_epoch", 4102444800000L))),
                "t2", ImmutableMap.of("name", "Old", "deleted", true)));
        idle();
    }

    private static ItemActivity open(Intent intent) {
        // setup runs the create, start and resume steps; the idle afterwards lets database reads
        // reach the views before the test reads them.
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, intent).setup().get();
        idle();
        return item;
    }

    private static AlertDialog taxPicker(ItemActivity item) {
        item.mTaxOneButton.performClick();
        idle();
        // The tax picker is a list AlertDialog; getLatestDialog gives the one just opened by the
        // click.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private List<CalcJob> jobs() {
        return children("calculation_queue", CalcJob.class);
    }

    @Test
    public void addedItemIsSavedShownReopenedAndDeleted() {
        InvoiceActivity invoice = InvoiceActivityTest.openInvoice(uid);
        writeTaxes();
        invoice.findViewById(R.id.edit_invoice_add_invoice_item).performClick();
        // The add button starts ItemActivity with an intent that already carries the new item's
        // key, which the test reads back later to find the saved record.
        Intent added = shadowOf(invoice).getNextStartedActivity();
        ItemActivity item = open(added);
        // A new item defaults to quantity 1, and the delete button is hidden because there is
        // nothing to delete yet.
        assertEquals("1", item.mQuantity.getText().toString());
        assertEquals(View.GONE, item.mDeleteButton.getVisibility());

        item.mNameText.setText("Desk");
        // Entered with surrounding spaces; the joined assertion below expects "Oak", so the
        // description is stored trimmed.
        item.mDescriptionText.setText(" Oak ");
        item.mCodeText.setText("D1");
        item.mPrice.setText("100");
        item.mQuantity.setText("3");
        // Row 0 of the picker is VAT, so the saved item refers to tax key t1.
        shadowOf(taxPicker(item)).clickOnItem(0);
        shadowOf(item).clickMenuItem(R.id.item_menu_save);
        idle();
        String key = added.getStringExtra("invoice_item_id");
        InvoiceItem saved = read("simple_invoice_items/" + uid + "/" + INVOICE + "/" + key, InvoiceItem.class);
        assertEquals("Desk Oak D1 100 3 t1", String.join(" ", saved.title, saved.description, saved.item_code,
                saved.rate, saved.quantity, saved.tax_one_firebase_key));
        // Saving queues a calculation job whose entity is the invoice, not the item.
        assertEquals(INVOICE, jobs().get(0).entity_id);
        assertTrue(item.isFinishing());

        View row = invoice.findViewById(R.id.invoice_list_item_frame_root);
        // The row shows quantity times rate as the total, 3 × €100.00 = €300.00, with the tax
        // listed by name only.
        assertEquals("Desk Oak 3 x €100.00 + VAT €300.00", String.join(" ",
                text(row, R.id.invoice_item_list_item_name), text(row, R.id.invoice_item_list_item_description),
                text(row, R.id.invoice_item_list_item_quantity), text(row, R.id.invoice_item_list_item_rate),
                text(row, R.id.invoice_item_list_item_tax), text(row, R.id.invoice_item_list_item_total_amount)));

        // Tapping the row reopens the editor with the same item key, so the saved values load back
        // into the fields.
        row.performClick();
        Intent reopened = shadowOf(invoice).getNextStartedActivity();
        assertEquals(key, reopened.getStringExtra("invoice_item_id"));
        item = open(reopened);
        assertEquals("Desk", item.mNameText.getText().toString());
        assertEquals("100", item.mPrice.getText().toString());
        // The tax button shows the tax name with its current rate, 20% rather than the 25% that
        // starts in 2100.
        assertEquals("VAT (20%)", item.mTaxOneButton.getText().toString());
        item.mDeleteButton.performClick();
        idle();
        assertNull(read("simple_invoice_items/" + uid + "/" + INVOICE + "/" + key, Object.class));
        assertEquals("Item deleted.", ShadowToast.getTextOfLatestToast());
        // Deleting queues a second job, so the queue holds the save job and the delete job.
        assertEquals(2, jobs().size());
        assertTrue(item.isFinishing());
    }

    @Test
    public void taxPickerOffersLiveTaxesNoTaxAndANewTaxThatTheItemCarries() {
        InvoiceActivity invoice = InvoiceActivityTest.openInvoice(uid);
        writeTaxes();
        invoice.findViewById(R.id.edit_invoice_add_invoice_item).performClick();
        ItemActivity item = open(shadowOf(invoice).getNextStartedActivity());
        AlertDialog picker = taxPicker(item);
        // Order of the choices: live taxes first, then "No tax", then "New tax"; the deleted tax
        // t2 is left out.
        assertArrayEquals(new CharSequence[] {"VAT (20%)", "No tax", "New tax"}, shadowOf(picker).getItems());
        shadowOf(picker).clickOnItem(0);
        assertEquals("VAT (20%)", item.mTaxOneButton.getText().toString());
        shadowOf(taxPicker(item)).clickOnItem(1);
        assertEquals("No tax", item.mTaxOneButton.getText().toString());

        // Choosing "New tax" opens a second dialog in which the tax's name and rate are entered.
        shadowOf(taxPicker(item)).clickOnItem(2);
        idle();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.new_tax_rate_name)).setText("GST");
        ((EditText) create.findViewById(R.id.new_tax_rate_rate)).setText("7.5");
        create.findViewById(R.id.new_tax_rate_create).performClick();
        idle();
        CompanyTax tax = children(taxes, CompanyTax.class).get(0); // push keys sort before t1
        assertEquals("GST", tax.name);
        // The new tax is created with exactly one rate entry, holding the rate as entered, "7.5".
        assertEquals("7.5", tax.tax_rates.values().iterator().next().rate);
        assertEquals(1, tax.tax_rates.size());
        // The created tax is selected on the item at once, so saving stores its key as the item's
        // tax.
        assertEquals("GST (7.5%)", item.mTaxOneButton.getText().toString());
        shadowOf(item).clickMenuItem(R.id.item_menu_save);
        idle();
        assertEquals(tax.firebase_key, children("simple_invoice_items/" + uid + "/" + INVOICE, InvoiceItem.class)
                .get(0).tax_one_firebase_key);
    }

    @Test
    public void newTaxWithoutANameOrWithARateThatIsNotANumberWritesNothing() {
        InvoiceActivity invoice = InvoiceActivityTest.openInvoice(uid);
        invoice.findViewById(R.id.edit_invoice_add_invoice_item).performClick();
        ItemActivity item = open(shadowOf(invoice).getNextStartedActivity());
        // With no company taxes seeded, the picker holds only "No tax" and "New tax", so index 1
        // opens the creation dialog.
        shadowOf(taxPicker(item)).clickOnItem(1);
        idle();
        Dialog create = ShadowDialog.getLatestDialog();
        EditText name = create.findViewById(R.id.new_tax_rate_name);
        EditText rate = create.findViewById(R.id.new_tax_rate_rate);

        // A valid rate alone is not enough; an empty name is rejected first, with the name toast.
        rate.setText("7");
        create.findViewById(R.id.new_tax_rate_create).performClick();
        idle();
        assertEquals("Please enter a name for the tax.", ShadowToast.getTextOfLatestToast());
        name.setText("GST");
        // "7,5" with a comma is not taken as a number, so the rate toast follows even though a
        // name is now present.
        rate.setText("7,5");
        create.findViewById(R.id.new_tax_rate_create).performClick();
        idle();
        assertEquals("Please enter a rate for the tax.", ShadowToast.getTextOfLatestToast());
        // After both rejections the dialog stays open, nothing is written under taxes, and the
        // item keeps "No tax".
        assertTrue(create.isShowing());
        assertNull(read(taxes, Object.class));
        assertEquals("No tax", item.mTaxOneButton.getText().toString());
    }
}
