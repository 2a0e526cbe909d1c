package com.quaneren.freeinvoicemaker.inapp.client;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.zennoza.invoicemakerpro.backend.Client;

/**
 * One row of the client list, showing name and email.
 */
public class ClientViewHolder extends RecyclerView.ViewHolder {

    @BindView
    TextView mClientName;
    @BindView
    TextView mClientEmail;
    @BindView
    MaterialCardView mCard;

    public ClientViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Client client, View.OnClickListener onClickListener) {

        // The whole card is the tap target. Each rebind replaces the previous listener, so
        // recycled rows never keep a stale client.
        mCard.setOnClickListener(onClickListener);

        mClientName.setText(client.name);
        mClientEmail.setText(client.email);
    }
}
