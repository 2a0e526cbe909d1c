package com.quaneren.freeinvoicemaker.inapp.client;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

/**
 * Binds the activity's fields by view id. Every lookup is required, so a layout missing any of
 * these ids fails at bind time.
 */
public class ClientActivity_ViewBinding implements Unbinder {
    private ClientActivity target;

    /**
     * Holds the delete button after construction. Nothing in this class clears it.
     */
    private View deleteView;

    public ClientActivity_ViewBinding(ClientActivity target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'mName'", EditText.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.client_email, "field 'mEmail'", EditText.class);
        target.mAddressOne = Utils.findRequiredViewAsType(source, R.id.client_address_one, "field 'mAddressOne'", EditText.class);
        target.mAddressTwo = Utils.findRequiredViewAsType(source, R.id.client_address_two, "field 'mAddressTwo'", EditText.class);
        target.mAddressThree = Utils.findRequiredViewAsType(source, R.id.client_address_three, "field 'mAddressThree'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.client_phone, "field 'mPhone'", EditText.class);
        target.mAdditionalEmail = Utils.findRequiredViewAsType(source, R.id.client_additional_email, "field 'mAdditionalEmail'", EditText.class);
        View view;
        // Looked up once and used both as the mDeleteButton field and as the click source.
        view = Utils.findRequiredView(source, R.id.client_delete_button, "field 'mDeleteButton' and method 'onDeleteClicked'");
        target.mDeleteButton = Utils.castView(view, R.id.client_delete_button, "field 'mDeleteButton'", Button.class);
        deleteView = view;
        // Only doClick is overridden. The base listener decides when each click reaches
        // onDeleteClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        target = null;
    }
}
