/*
 * Dialog for editing one invoice's custom message, kept in sync with
 * simple_invoices/<uid>/<invoiceId>/custom_message. newInstance stores the invoice id in the
 * arguments, and onCreate builds the reference from it. onStart attaches and onStop detaches a
 * live listener that copies the stored text into the field. Done writes the trimmed text and, once
 * that write completes, queues an invoice generation job in calculation_queue; Cancel only closes
 * the dialog.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.CalcJob;

public class CustomMessageFragment extends AppCompatDialogFragment {

    @BindView
    EditText mMessage;

    /**
     * Kept so onStop removes the exact listener that onStart added.
     */
    ValueEventListener messageListener;
    DatabaseReference messageReference;

    public static CustomMessageFragment newInstance(String invoiceId) {
        CustomMessageFragment fragment = new CustomMessageFragment();

        Bundle args = new Bundle();
        args.putString("document_id", invoiceId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(R.string.invoice_screen_notes_label);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is not cancelable, so the back button and taps outside do not close it; Done
        // and Cancel are the only ways out.
        setCancelable(false);

        // getDocumentId reads the arguments, so the fragment must be created through newInstance
        // for this path to have an invoice id.
        messageReference = FirebaseDatabase.getInstance().getReference()
                .child("simple_invoices")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child(getDocumentId())
                .child("custom_message");
    }

    @OnClick
    public void onDoneClicked(View view) {
        // Captured as a final local so the completion callback can use it; that callback runs
        // after dismiss.
        final String invoiceId = getDocumentId();
        messageReference
            .setValue(
                mMessage.getText().toString().trim(),
                new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                        // The job is pushed only from the write's completion callback, so it is
                        // queued after the message write has finished.
                        messageReference.getRoot()
                                .child("calculation_queue")
                                .push()
                                .setValue(
                                        CalcJob.simpleInvoiceGeneration(
                                                FirebaseAuth.getInstance().getCurrentUser().getUid(),
                                                invoiceId
                                        )
                                );
                    }
                }
            );
        // Dismisses at once; the write and the follow-up job complete in the background.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        messageListener = messageReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // When dataSnapshot.exists() is false, the field is left as it is.
                if(dataSnapshot.exists()) {
                    String message = dataSnapshot.getValue(String.class);
                    // Text is set only when it differs, so an echo of a value the field already
                    // shows does not reset the cursor or the typed text. mMessage is bound in
                    // onViewCreated, which runs before onStart.
                    if(!mMessage.getText().toString().equals(message)) {
                        mMessage.setText(message);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // no-op
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching here stops remote changes from overwriting the field while the dialog is
        // stopped.
        messageReference.removeEventListener(messageListener);
    }

    private String getDocumentId() {
        // Reads the "document_id" argument stored by newInstance.
        return getArguments().getString("document_id");
    }

    @OnClick
    public void onCancelClicked(View view) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_custom_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

}
