/*
 * Shows the send history of one invoice as a live list, read from simple_send_events/<user
 * id>/<invoice id> and ordered by event_timestamp. The invoice id comes from the "invoiceId"
 * intent extra. An OrderedQueryAdapter is installed once in onCreate and listens only between
 * onStart and onStop. After each child event it rechecks whether the empty view should show, and
 * the up button closes the screen.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.quaneren.freeinvoicemaker.R;

import common.ListSpacingDecoration;
import common.OrderedQueryAdapter;

public class SendEventsActivity extends AppCompatActivity {
    @BindView
    RecyclerView mEventsRecycler;

    @BindView
    View mEmptyView;

    private OrderedQueryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        super.setContentView(R.layout.activity_send_events);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mEventsRecycler.addItemDecoration(new ListSpacingDecoration(this));

        // The query sorts children ascending by event_timestamp.
        Query eventsRef = FirebaseDatabase.getInstance()
                .getReference()
                .child("simple_send_events")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child(getInvoiceId())
                .orderByChild("event_timestamp");

        mEventsRecycler.setAdapter(adapter = new OrderedQueryAdapter(eventsRef) {

            private void updateEmptyState() {
                // Only the empty view is toggled, and the list stays visible behind it. The
                // adapter field is already set when this runs, because listening starts only in
                // onStart.
                if(adapter.getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void startListening() {
                super.startListening();
                // Rechecked after super so the count includes the change. Each callback below
                // follows the same order.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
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
        // Listening stops before the activity is stopped, the reverse of the order in onStart.
        adapter.stopListening();
        super.onStop();
    }

    private String getInvoiceId() {
        // This key is "invoiceId", unlike the "invoice_id" key PaymentsActivity reads, so whatever
        // starts this screen must use this spelling.
        return getIntent().getStringExtra("invoiceId");
    }
}
