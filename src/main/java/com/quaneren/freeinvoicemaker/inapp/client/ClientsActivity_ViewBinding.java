package com.quaneren.freeinvoicemaker.inapp.client;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.quaneren.freeinvoicemaker.R;

/**
 * Binds the list, the empty placeholder and the ad view. All three ids are required in the bound
 * layout.
 */
public class ClientsActivity_ViewBinding implements Unbinder {
    private ClientsActivity target;

    public ClientsActivity_ViewBinding(ClientsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clients_recycler, "field 'mRecyclerView'", RecyclerView.class);
        // The placeholder is bound as a plain View, so any view type can serve as it.
        target.mEmptyView = Utils.findRequiredView(source, R.id.clients_no_clients_view, "field 'mEmptyView'");
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.clients_ad, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
