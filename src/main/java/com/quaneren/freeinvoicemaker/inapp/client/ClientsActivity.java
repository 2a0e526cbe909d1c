package com.quaneren.freeinvoicemaker.inapp.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;

import adapters.ClientsAdapter;

import com.google.android.gms.ads.AdRequest;

/**
 * Lists the signed-in user's clients under simple_clients/<uid>. Opens the editor for an existing
 * client or for a freshly keyed new one.
 */
public class ClientsActivity extends AppCompatActivity {

    @BindView
    RecyclerView mRecyclerView;
    @BindView
    View mEmptyView;
    @BindView
    AdView mAdView;

    ClientsAdapter adapter;

    DatabaseReference clientsRef;

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder()
                .addKeyword("business")
                .addKeyword("invoice")
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clients);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // showAds is read only at creation, so changing it later does not affect an open screen.
        if (FreeInvoiceApp.showAds) {
            mAdView.loadAd(buildAdRequest());
        } else {
            mAdView.setVisibility(View.GONE);
        }

        // Requires a signed-in user.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        clientsRef = FirebaseDatabase.getInstance().getReference()
                .child("simple_clients")
                .child(uid);

        // Anonymous subclass so every list change also toggles the empty placeholder.
        adapter = new ClientsAdapter(this, clientsRef) {
            private void updateEmptyState() {
                // Reads the adapter field, which is assigned before startListening runs, so it is
                // set by the time any callback fires.
                if (adapter.getItemCount() == 0) {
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

                // Runs right after starting, so the placeholder shows before any child arrives.
                updateEmptyState();
            }

            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                super.onChildAdded(snapshot, previousChildKey);

                updateEmptyState();
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildKey) {
                super.onChildChanged(snapshot, previousChildKey);

                updateEmptyState();
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildKey) {
                super.onChildMoved(snapshot, previousChildKey);

                updateEmptyState();
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {

                super.onChildRemoved(snapshot);
                updateEmptyState();
            }
        };

        mRecyclerView.setAdapter(adapter);
        // Listens from onCreate to onDestroy, so the list keeps updating while the activity is
        // stopped.
        adapter.startListening();
    }

    @Override
    protected void onDestroy() {
        // Pairs with startListening in onCreate.
        adapter.stopListening();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.clients_add:
                // push() only generates a unique key on the device. Nothing is written until the
                // client is saved in ClientActivity.
                openClient(clientsRef.push().getKey());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ClientsActivity.class));
    }

    public void openClient(String clientKey) {
        ClientActivity.start(this, clientKey);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.clients_menu, menu);
        return true;
    }
}
