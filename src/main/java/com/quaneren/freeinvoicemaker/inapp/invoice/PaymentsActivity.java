/*
 * Lists the payments recorded for one invoice. It reads them live from the Firebase path
 * simple_payments/<user id>/<invoice id>, where the invoice id comes from the "invoice_id" intent
 * extra that start() sets. onCreate binds the views and installs a QueryAdapter once, and onStart
 * and onStop turn its listening on and off, so rows only update while the screen is started. The
 * start of listening and every child event re-run the empty-state check, which swaps the empty
 * view and the list. The add button and the menu open other screens, and the add button passes on
 * the same invoice id.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.SinglePayment;

import common.QueryAdapter;

public class PaymentsActivity extends AppCompatActivity {
    @BindView
    View mEmptyView;

    @BindView
    RecyclerView mRecyclerView;

    private QueryAdapter adapter;
    private DatabaseReference paymentsRef;

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        super.setContentView(R.layout.activity_payments);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Built once per creation, with the user id and invoice id read at this point, so the
        // screen stays tied to this one invoice for its lifetime.
        paymentsRef = FirebaseDatabase.getInstance()
                .getReference()
                .child("simple_payments")
                .child(FirebaseAuth.getInstance().getUid())
                .child(getInvoiceId());

        // The assignment inside the call keeps the adapter in a field so onStart and onStop can
        // reach it, and it must exist before onStart runs.
        mRecyclerView.setAdapter(adapter = new QueryAdapter<PaymentHolder>(paymentsRef) {

            @Override
            public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView adds the row view itself. The holder
                // also receives the invoice id.
                return new PaymentHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_payment, parent, false), getInvoiceId());
            }

            @Override
            public void onBindViewHolder(PaymentHolder holder, int position) {
                // Each row's snapshot is mapped to a SinglePayment before it is bound.
                holder.bind(getItem(position).getValue(SinglePayment.class));
            }

            // Shows exactly one of the two views. With a count of 0 the empty view is visible and
            // the list invisible; with any other count it is the reverse.
            private void updateEmptyState() {
                if(getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                } else {
                    mEmptyView.setVisibility(View.INVISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void startListening() {
                super.startListening();
                // Checked after super, so the count reflects what the superclass has just loaded
                // or changed. Each child callback below keeps the same order.
                updateEmptyState();
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                super.onChildChanged(dataSnapshot, previousChildKey);
                updateEmptyState();
            }

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                super.onChildAdded(dataSnapshot, previousChildKey);
                updateEmptyState();
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
                super.onChildMoved(dataSnapshot, previousChildKey);
                updateEmptyState();
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                super.onChildRemoved(dataSnapshot);
                updateEmptyState();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.payments_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.payments_menu_cards:
                startActivity(new Intent(this, AcceptCreditCardsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        adapter.startListening();
    }

    @Override
    protected void onStop() {
        // Listening stops before super.onStop, the mirror of onStart, where it begins after
        // super.onStart.
        adapter.stopListening();
        super.onStop();
    }

    private String getInvoiceId() {
        // Returns null when the activity was started without this extra.
        return getIntent().getStringExtra("invoice_id");
    }

    public static void start(Context context, String invoiceId) {
        // The extra key must match the one getInvoiceId reads.
        context.startActivity(new Intent(context, PaymentsActivity.class)
            .putExtra("invoice_id", invoiceId));
    }

    @OnClick
    public void onAddPaymentClicked(View view) {
        // Opens the add-payment screen for the same invoice this list shows.
        AddPaymentActivity.start(view.getContext(), getInvoiceId());
    }
}
