/*
 * Tests of the payments list for one invoice. pay writes a SinglePayment with fixed method, date
 * and note under simple_payments for the given invoice and key, then idles so the list updates.
 * The first test reaches the screen through the new-invoice menu and checks the row format, the
 * empty view and the add and cards links. The second test seeds three payments on "inv" and
 * deletes them: a manual payment is removed directly and queues invoice regeneration. A Stripe
 * payment asks for confirmation, and on yes queues a refund job while its record stays.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.home.MainActivity;
import com.zennoza.invoicemakerpro.backend.CalcJob;
import com.zennoza.invoicemakerpro.backend.SinglePayment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class PaymentsActivityTest extends AppTest {

    private void pay(String invoice, String key, String amount, boolean stripe) {
        SinglePayment payment = new SinglePayment();
        payment.firebase_key = key;
        payment.amount = amount;
        payment.payment_method = "Cash";
        // The list shows this instant as "Mar 5, 2024".
        payment.payment_date_epoch = 1709640000000L; // 2024-03-05 12:00 UTC
        payment.note = "deposit";
        payment.is_stripe_payment = stripe;
        db("simple_payments/" + uid + "/" + invoice + "/" + key).setValue(payment);
        idle();
    }

    private PaymentsActivity open(Intent intent) {
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View row(PaymentsActivity activity, int position) {
        return ((ViewGroup) activity.findViewById(R.id.payments_recycler_view)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheInvoicesPaymentsAndLeadsToAddingAndCards() {
        Intent intent = fromNewInvoiceMenu(R.id.invoice_menu_payments);
        // The invoice key comes from the intent the menu started, so payments are written under
        // whatever key the new invoice received.
        String invoice = intent.getStringExtra("invoice_id");
        PaymentsActivity activity = open(intent);
        View empty = activity.findViewById(R.id.payments_empty_view);
        // The empty view shows until the first payment arrives.
        assertEquals(View.VISIBLE, empty.getVisibility());

        pay(invoice, "p1", "12.5", false);
        View row = row(activity, 0);
        // The stored amount "12.5" is shown to two decimals, followed by the payment method.
        assertEquals("$12.50 Cash", text(row, R.id.payment_list_item_amount_method));
        assertEquals("Mar 5, 2024", text(row, R.id.payment_list_item_date));
        assertEquals("deposit", text(row, R.id.payment_list_item_notes));
        // The empty view turns INVISIBLE, not GONE, once a row exists.
        assertEquals(View.INVISIBLE, empty.getVisibility());

        activity.findViewById(R.id.payments_add_payment).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPaymentActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(invoice, add.getStringExtra("invoice_id"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.payments_menu_cards));
        assertEquals(AcceptCreditCardsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingAPaymentRegeneratesOrRefundsThroughStripe() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        pay("inv", "manual", "5", false);
        pay("inv", "stripe", "20", true);
        pay("inv", "zero", "0", true);
        PaymentsActivity activity = open(new Intent().putExtra("invoice_id", "inv"));
        // Rows follow key order (manual, stripe, zero), so row 2 is the zero-amount Stripe
        // payment, whose delete button is hidden.
        assertEquals(View.INVISIBLE, row(activity, 2).findViewById(R.id.payment_list_item_delete).getVisibility());

        // Declining the Stripe refund dialog queues nothing.
        refund(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(children("calculation_queue", CalcJob.class).isEmpty());
        refund(activity, DialogInterface.BUTTON_POSITIVE);
        // Confirming queues a refund job for the Stripe payment, but the payment record itself is
        // not deleted.
        assertEquals(CalcJob.refundPaymentFree(uid, "inv", "stripe"), children("calculation_queue", CalcJob.class).get(0));
        assertNotNull(read("simple_payments/" + uid + "/inv/stripe", SinglePayment.class));

        // The manual payment in row 0 is deleted with no dialog; its record goes, regeneration is
        // queued, and the list drops to 2 rows.
        row(activity, 0).findViewById(R.id.payment_list_item_delete).performClick();
        idle();
        assertNull(read("simple_payments/" + uid + "/inv/manual", SinglePayment.class));
        assertTrue(children("calculation_queue", CalcJob.class).contains(CalcJob.simpleInvoiceGeneration(uid, "inv")));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.payments_recycler_view)).getChildCount());
    }

    /**
     * Taps delete on row 1, the 20 Stripe payment, then presses the given button of the
     * confirmation AlertDialog.
     */
    private static void refund(PaymentsActivity activity, int button) {
        row(activity, 1).findViewById(R.id.payment_list_item_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }
}
