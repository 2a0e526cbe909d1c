package com.quaneren.freeinvoicemaker.inapp.client;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.quaneren.freeinvoicemaker.R;

/**
 * Fills the holder from the row view. All three ids are required, so a row layout lacking any of
 * them fails when the holder is created.
 */
public class ClientViewHolder_ViewBinding implements Unbinder {
    private ClientViewHolder target;

    public ClientViewHolder_ViewBinding(ClientViewHolder target, View source) {
        this.target = target;

        target.mClientName = Utils.findRequiredViewAsType(source, R.id.client_list_item_client_name, "field 'mClientName'", TextView.class);
        target.mClientEmail = Utils.findRequiredViewAsType(source, R.id.client_list_item_client_email, "field 'mClientEmail'", TextView.class);
        target.mCard = Utils.findRequiredViewAsType(source, R.id.client_list_item_card, "field 'mCard'", MaterialCardView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
