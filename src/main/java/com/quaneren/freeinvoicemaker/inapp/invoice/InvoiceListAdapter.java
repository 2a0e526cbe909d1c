package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.Invoice;
import com.zennoza.invoicemakerpro.backend.InvoiceItem;

import java.math.BigDecimal;

import common.QueryAdapter;
import formatting.CurrencyFormatter;

/**
 * The invoice's items, then its subtotal, grand total and amount paid, following both references
 * until release(). Tapping an item opens it.
 */
public class InvoiceListAdapter extends QueryAdapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;
    private static final int TOTAL = 1;
    private static final int[] TOTAL_LABELS = {
            R.string.invoice_screen_subtotal_label,
            R.string.invoice_screen_grand_total_label,
            R.string.invoice_screen_amount_paid_label
    };

    private final Context context;
    private final DatabaseReference invoiceRef;
    private final ValueEventListener invoiceListener;
    private Invoice invoice;

    public InvoiceListAdapter(Context context, DatabaseReference itemsRef, DatabaseReference invoiceRef) {
        super(itemsRef);
        this.context = context;
        this.invoiceRef = invoiceRef;
        invoiceListener = invoiceRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                invoice = snapshot.getValue(Invoice.class);
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        startListening();
    }

    public void release() {
        stopListening();
        invoiceRef.removeEventListener(invoiceListener);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (invoice == null ? 0 : TOTAL_LABELS.length);
    }

    @Override
    public int getItemViewType(int position) {
        return position < super.getItemCount() ? ITEM : TOTAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM) {
            return new InvoiceItemViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.row_invoice_item, parent, false));
        }
        return new RecyclerView.ViewHolder(new KeyValueView(context, null)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InvoiceItemViewHolder) {
            final String itemId = getItem(position).getKey();
            ((InvoiceItemViewHolder) holder).bind(getItem(position).getValue(InvoiceItem.class),
                    view -> ItemActivity.start(context, invoiceRef.getKey(), itemId));
        } else {
            int totalRow = position - super.getItemCount();
            String amount = totalRow == 0 ? invoice.subtotal : totalRow == 1 ? invoice.grand_total : invoice.amount_paid;
            KeyValueView row = (KeyValueView) holder.itemView;
            row.mLabel.setText(TOTAL_LABELS[totalRow]);
            row.setValueText(CurrencyFormatter.format(
                    FreeInvoiceApp.getInstance().getCompany().currency_configuration,
                    TextUtils.isEmpty(amount) ? BigDecimal.ZERO : new BigDecimal(amount)));
        }
    }
}
