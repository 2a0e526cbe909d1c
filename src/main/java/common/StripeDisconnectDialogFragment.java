/*
 * Builds a confirmation AlertDialog whose title and message come from string resources;
 * newInstance takes no arguments because nothing about the account is passed in. The positive
 * button deletes simple_companies/<uid>/stripe for the signed-in user in Firebase Realtime
 * Database, and the negative button only closes the dialog.
 */
package common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.R;

/**
 * Asks before disconnecting Stripe; OK removes the user's company stripe record.
 */
public class StripeDisconnectDialogFragment extends AppCompatDialogFragment {

    public static StripeDisconnectDialogFragment newInstance() {
        return new StripeDisconnectDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The uid is read when OK is pressed, not when the dialog is built.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.stripe_disconnect_dialog_title)
                .setMessage(R.string.stripe_disconnect_dialog_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        FirebaseDatabase.getInstance().getReference()
                                .child("simple_companies")
                                .child(FirebaseAuth.getInstance().getUid())
                                .child("stripe")
                                .removeValue())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
