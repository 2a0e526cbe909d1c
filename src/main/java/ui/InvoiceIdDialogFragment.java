/*
 * Shows a dialog with a single-line text field prefilled with the invoice's current number. The
 * invoice key and number travel in the fragment arguments set by newInstance and are read back in
 * onCreateDialog. OK writes the trimmed text under simple_invoices/<uid>/<invoice>/display_id, and
 * the write's completion listener then calls InvoiceSync.onInvoiceChanged.
 */
package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.R;

import sync.InvoiceSync;

/**
 * Edits an invoice's number (display_id); saving stores it and queues the invoice's regeneration.
 */
public class InvoiceIdDialogFragment extends AppCompatDialogFragment {

    /**
     * Create the fragment through this factory: onCreateDialog reads both keys from
     * getArguments(), and arguments survive the fragment being recreated.
     */
    public static InvoiceIdDialogFragment newInstance(String invoiceId, String displayId) {
        Bundle args = new Bundle();
        args.putString("invoice_id", invoiceId);
        args.putString("display_id", displayId);
        InvoiceIdDialogFragment fragment = new InvoiceIdDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String invoiceId = getArguments().getString("invoice_id");
        final EditText displayId = new EditText(getActivity());
        displayId.setSingleLine();
        displayId.setText(getArguments().getString("display_id"));
        // Queuing from the completion listener means the job goes out only after the write has
        // finished; trimming stores " 12 " as "12".
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.invoice_id_dialog_title)
                .setView(displayId)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        FirebaseDatabase.getInstance().getReference()
                                .child("simple_invoices")
                                .child(FirebaseAuth.getInstance().getUid())
                                .child(invoiceId)
                                .child("display_id")
                                .setValue(displayId.getText().toString().trim(),
                                        (error, ref) -> InvoiceSync.onInvoiceChanged(invoiceId)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
