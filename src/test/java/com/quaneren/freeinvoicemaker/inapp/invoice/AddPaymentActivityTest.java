/*
 * Checks that AddPaymentActivity, opened for invoice "inv", writes one payment under
 * simple_payments and queues one invoice generation job when the amount parses, and writes nothing
 * when it does not. The add helper fills the method, the amount and a padded note, then presses
 * the add button, so each test differs only in the method and amount it passes.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.CalcJob;
import com.zennoza.invoicemakerpro.backend.SinglePayment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class AddPaymentActivityTest extends AppTest {

    private AddPaymentActivity open() {
        return Robolectric.buildActivity(AddPaymentActivity.class, new Intent().putExtra("invoice_id", "inv")).setup().get();
    }

    private static void add(AddPaymentActivity activity, String method, String amount) {
        ((AutoCompleteTextView) activity.findViewById(R.id.add_payment_method_dropdown)).setText(method);
        ((EditText) activity.findViewById(R.id.add_payment_amount)).setText(amount);
        ((EditText) activity.findViewById(R.id.add_payment_notes)).setText(" deposit ");
        activity.findViewById(R.id.payments_add_payment_button).performClick();
        idle();
    }

    @Test
    public void aValidAmountWritesThePaymentAndItsJob() {
        AddPaymentActivity activity = open();
        // The dropdown's adapter must hold as many entries as the add_payment_methods array and
        // end with that array's last entry.
        String[] offered = activity.getResources().getStringArray(R.array.add_payment_methods);
        ListAdapter adapter = ((AutoCompleteTextView) activity.findViewById(R.id.add_payment_method_dropdown)).getAdapter();
        assertEquals(offered.length, adapter.getCount());
        assertEquals(offered[offered.length - 1], adapter.getItem(offered.length - 1));

        // The padded amount is stored trimmed as the text "12.50". The note is trimmed too, and
        // the payment is marked as not a Stripe payment.
        add(activity, adapter.getItem(0).toString(), " 12.50 ");
        SinglePayment payment = children("simple_payments/" + uid + "/inv", SinglePayment.class).get(0);
        assertEquals("12.50", payment.amount);
        assertEquals(offered[0], payment.payment_method);
        assertEquals("deposit", payment.note);
        assertEquals(Boolean.FALSE, payment.is_stripe_payment);
        // Reading the note back under payment.firebase_key checks that the key held in the payment
        // names its own node.
        assertEquals("deposit", read("simple_payments/" + uid + "/inv/" + payment.firebase_key + "/note", String.class));
        // The payment date comes from the clock at save time, so it must fall within a minute of
        // now.
        assertTrue(Math.abs(System.currentTimeMillis() - payment.payment_date_epoch) < 60_000);
        assertEquals(Arrays.asList(CalcJob.simpleInvoiceGeneration(uid, "inv")), children("calculation_queue", CalcJob.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAmountThatIsNotANumberWritesNothing() {
        AddPaymentActivity activity = open();
        // A comma decimal such as "12,50" does not parse, so no payment and no job are written and
        // the screen stays open.
        add(activity, "Cash", "12,50");
        assertTrue(children("simple_payments/" + uid, Object.class).isEmpty());
        assertTrue(children("calculation_queue", Object.class).isEmpty());
        assertFalse(activity.isFinishing());
    }
}
