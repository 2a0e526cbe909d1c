package common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.firebase.database.Query;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.invoice.SendEventHolder;
import com.zennoza.invoicemakerpro.backend.SendEventFree;

/**
 * Send events of an invoice in the order of the query it is given (ordered by event_timestamp),
 * a SendEventHolder row each.
 */
public class OrderedQueryAdapter extends QueryAdapter<SendEventHolder> {

    public OrderedQueryAdapter(Query query) {
        super(query);
    }

    @Override
    public SendEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SendEventHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_send_event, parent, false));
    }

    @Override
    public void onBindViewHolder(SendEventHolder holder, int position) {
        holder.bind(getItem(position).getValue(SendEventFree.class));
    }
}
