package com.quaneren.freeinvoicemaker.inapp.client;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

/**
 * Binds the dialog's inputs by id. Every lookup is required, so the inflated view must contain all
 * of them.
 */
public class NewClientFragment_ViewBinding implements Unbinder {
    private NewClientFragment target;

    private View createView;

    public NewClientFragment_ViewBinding(NewClientFragment target, View source) {
        this.target = target;

        target.mEmail = Utils.findRequiredViewAsType(source, R.id.new_client_email, "field 'mEmail'", EditText.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.new_client_name, "field 'mName'", EditText.class);
        target.mAdditionalEmail = Utils.findRequiredViewAsType(source, R.id.new_client_additional_email, "field 'mAdditionalEmail'", EditText.class);
        target.mAddressOne = Utils.findRequiredViewAsType(source, R.id.new_client_address_one, "field 'mAddressOne'", EditText.class);
        target.mAddressTwo = Utils.findRequiredViewAsType(source, R.id.new_client_address_two, "field 'mAddressTwo'", EditText.class);
        target.mAddressThree = Utils.findRequiredViewAsType(source, R.id.new_client_address_three, "field 'mAddressThree'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.new_client_phone, "field 'mPhone'", EditText.class);
        View view;
        // The create button is not kept as a field. Only its click is bound, to
        // onCreateNewClientClicked.
        view = Utils.findRequiredView(source, R.id.new_client_create, "method 'onCreateNewClientClicked'");
        // Holds the create button after construction, until unbind clears it.
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateNewClientClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        target = null;

        createView.setOnClickListener(null);
        createView = null;
    }
}
