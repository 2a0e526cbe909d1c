package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.home.MainActivity;
import com.quaneren.freeinvoicemaker.inapp.invoice.InvoiceViewHolder;
import com.zennoza.invoicemakerpro.backend.Invoice;

import java.util.function.Predicate;

import common.QueryAdapter;

/**
 * The invoices of a query that pass the filter, an InvoiceViewHolder row each; a tap opens the
 * invoice through the home screen.
 */
public class InvoicesAdapter extends QueryAdapter<InvoiceViewHolder> {
    private final Context context;
    private final Predicate<DataSnapshot> filter;

    public InvoicesAdapter(Context context, Query invoices, Predicate<DataSnapshot> filter) {
        super(invoices);
        this.context = context;
        this.filter = filter;
    }

    @Override
    protected boolean accept(DataSnapshot snapshot) {
        return filter.test(snapshot);
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_invoice, parent, false));
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        final String invoiceId = getItem(position).getKey();
        holder.bind(getItem(position).getValue(Invoice.class), view -> ((MainActivity) context).openInvoice(invoiceId));
    }
}
