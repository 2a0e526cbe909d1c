/*
 * Builds a confirmation dialog from title and message resources. newInstance puts the invoice key
 * and payment key in the fragment arguments, and onCreateDialog reads them back before building
 * the buttons. OK adds a new child with a push-generated key under calculation_queue holding the
 * refund CalcJob for the signed-in user; Cancel only closes the dialog.
 */
package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.CalcJob;

/**
 * Asks before refunding a Stripe payment; OK queues the refund job for the back end.
 */
public class StripePaymentDialog extends AppCompatDialogFragment {

    /**
     * The keys go in arguments rather than fields so they are still present when the system
     * recreates the fragment.
     */
    public static StripePaymentDialog newInstance(String invoiceId, String paymentKey) {
        Bundle args = new Bundle();
        args.putString("invoice_id", invoiceId);
        args.putString("payment_key", paymentKey);
        StripePaymentDialog dialog = new StripePaymentDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String invoiceId = getArguments().getString("invoice_id");
        final String paymentKey = getArguments().getString("payment_key");
        // push() gives each refund request its own queue entry, so two confirmations make two
        // jobs.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.stripe_payment_dialog_title)
                .setMessage(R.string.stripe_payment_dialog_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        FirebaseDatabase.getInstance().getReference()
                                .child("calculation_queue")
                                .push()
                                // refundPaymentFree puts its arguments in user_id, entity_id and
                                // extra_string_id: the user, the invoice and the payment.
                                .setValue(CalcJob.refundPaymentFree(
                                        FirebaseAuth.getInstance().getUid(), invoiceId, paymentKey)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
