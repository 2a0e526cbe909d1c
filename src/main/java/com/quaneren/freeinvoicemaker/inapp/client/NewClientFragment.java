package com.quaneren.freeinvoicemaker.inapp.client;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.invoice.InvoiceFragment;
import com.zennoza.invoicemakerpro.backend.Client;

import toast.ToastUtils;

/**
 * Dialog that writes a new client right away. If the target fragment is an InvoiceFragment, it
 * then hands the client to it.
 */
public class NewClientFragment extends AppCompatDialogFragment {

    public static NewClientFragment newInstance(Fragment targetFragment) {
        NewClientFragment fragment = new NewClientFragment();
        // Request code 0 is never read. The result reaches the target through a direct call
        // instead.
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    DatabaseReference database;

    @BindView
    EditText mEmail;
    @BindView
    EditText mName;
    @BindView
    EditText mAdditionalEmail;
    @BindView
    EditText mAddressOne;
    @BindView
    EditText mAddressTwo;
    @BindView
    EditText mAddressThree;
    @BindView
    EditText mPhone;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the title is set here. The content comes from onCreateView.
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.AlertDialog);
        dialog.setTitle(R.string.new_client_dialog_title);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = FirebaseDatabase.getInstance().getReference();
    }

    @OnClick
    public void onCreateNewClientClicked(View view) {
        Editable email = mEmail.getText();
        Editable name = mName.getText();
        // The name is trimmed first, so a name of only spaces is rejected too.
        if (name.toString().trim().length() == 0) {
            ToastUtils.error(getActivity(), R.string.new_client_dialog_no_name_error).show();
        } else {
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            String uid = currentUser.getUid();

            // push() creates the key on the device, so it can be copied into firebase_key before
            // the write.
            DatabaseReference clientRef = database.child("simple_clients")
                    .child(uid)
                    .push();

            Client client = new Client();
            client.deleted = false;
            client.email = email.toString().trim();
            client.name = name.toString().trim();

            client.billing_address_line_one = mAddressOne.getText().toString().trim();
            client.billing_address_line_two = mAddressTwo.getText().toString().trim();
            client.billing_address_line_three = mAddressThree.getText().toString().trim();

            client.additional_email_one = mAdditionalEmail.getText().toString().trim();
            client.billing_phone_number = mPhone.getText().toString().trim();
            client.firebase_key = clientRef.getKey();

            // The write is not awaited. The dialog goes on to notify the target immediately.
            clientRef.setValue(client);

            dismiss();

            // When there is no target, or it is another kind of fragment, nobody is notified.
            if (getTargetFragment() != null && getTargetFragment() instanceof InvoiceFragment) {
                ((InvoiceFragment) getTargetFragment()).onClientSelected(client);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_new_client, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }
}
