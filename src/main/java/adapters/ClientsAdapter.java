package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.client.ClientActivity;
import com.quaneren.freeinvoicemaker.inapp.client.ClientViewHolder;
import com.zennoza.invoicemakerpro.backend.Client;

import common.QueryAdapter;

/**
 * The clients of a query that are not soft-deleted, a ClientViewHolder row each; a tap opens the
 * client's editor.
 */
public class ClientsAdapter extends QueryAdapter<ClientViewHolder> {
    private final Context context;

    public ClientsAdapter(Context context, Query clients) {
        super(clients);
        this.context = context;
    }

    @Override
    protected boolean accept(DataSnapshot snapshot) {
        return !Boolean.TRUE.equals(snapshot.getValue(Client.class).deleted);
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClientViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_client, parent, false));
    }

    @Override
    public void onBindViewHolder(ClientViewHolder holder, int position) {
        final String clientId = getItem(position).getKey();
        holder.bind(getItem(position).getValue(Client.class), view -> ClientActivity.start((Activity) context, clientId));
    }
}
