/*
 * Home screen that lists the signed-in user's invoices and creates new ones. onCreate binds the
 * views and loads a banner ad when ads are enabled. It then runs the account initializer and
 * builds three database references keyed by the user id: invoices, company settings and the
 * upgrade node. An InvoicesAdapter streams invoices into the RecyclerView and switches the empty
 * view after every change, while a company listener starts the client-name migration when it is
 * needed. Between onStart and onStop a listener on the upgrade node shows or dismisses the upgrade
 * dialog.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.client.ClientsActivity;
import com.quaneren.freeinvoicemaker.inapp.invoice.InvoiceActivity;
import com.quaneren.freeinvoicemaker.service.ClientNameMigrationService;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.Invoice;

import adapter.InvoicesAdapter;

import sync.InvoiceSync;

import util.AccountInitializer;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    private static final String TAG = MainActivity.class.getName();

    /**
     * These three references are set in onCreate from the current uid; createInvoice, the adapter
     * and the listeners all use them, so nothing may touch them before onCreate runs.
     */
    private DatabaseReference invoicesRef;
    private DatabaseReference companiesRef;
    private DatabaseReference upgradesRef;
    @BindView
    RecyclerView mRecyclerView;
    @BindView
    View mEmptyView;
    @BindView
    FloatingActionButton mFab;
    @BindView
    AdView mAd;
    @BindView
    BottomAppBar bottomAppBar;
    private InvoicesAdapter invoicesAdapter;
    /**
     * Holds the listener added in onStart so that onStop removes that exact instance; each onStart
     * creates a new one.
     */
    private ValueEventListener upgradeListener;

    // Filter that keeps every invoice
    private static boolean acceptAll(DataSnapshot snapshot) {
        return true;
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().addKeyword("business").addKeyword("invoice").build();
    }

    private void buildAdRequestView() {
        mAd.loadAd(buildAdRequest());
    }

    /**
     * Builds a zeroed invoice under a new push key and copies the date format and template from
     * the cached company. It numbers the invoice from next_invoice_id, writes it, bumps the
     * counter and opens the editor without waiting for either write. The cached company, its
     * invoice_settings and its invoice_template must be non-null. Example: with next_invoice_id 7
     * the invoice displays "7" and the stored counter becomes 8.
     */
    private void createInvoice() {
        Company company = FreeInvoiceApp.getInstance().getCompany();
        Invoice invoice = new Invoice();
        // push() generates the child key on the client, so the key is known before anything is
        // written and can be handed to the editor.
        DatabaseReference invoiceRef = invoicesRef.push();
        invoice.firebase_key = invoiceRef.getKey();
        invoice.type = Invoice.Type.INVOICE;
        invoice.deleted = false;
        invoice.creation_date_epoch = System.currentTimeMillis();
        invoice.show_quantity_rate = true;
        // Money amounts are stored as strings and all start at "0".
        invoice.amount_paid = "0";
        invoice.entity_version = 1;
        invoice.subtotal = "0";
        invoice.grand_total = "0";
        invoice.date_format_option = company.invoice_settings.date_format_setting;
        invoice.template_color = company.invoice_template.template_html_color;
        invoice.template_name = company.invoice_template.template_name;
        // Must be non-null, because it is unboxed for the + 1 below.
        Integer next_invoice_id = company.invoice_settings.next_invoice_id;

        invoice.display_id = String.valueOf(next_invoice_id);

        // The completion callback does not look at databaseError, so InvoiceSync is told about the
        // new key whether or not the write succeeded.
        invoiceRef.setValue(invoice, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                InvoiceSync.onInvoiceChanged(invoice.firebase_key);
            }
        });
        // Advances the company counter so the next invoice gets the following number; this write
        // is sent separately from the invoice write.
        companiesRef.child("invoice_settings")
                .child("next_invoice_id")
                .setValue(next_invoice_id + 1);

        InvoiceActivity.start(this, invoice.firebase_key);
    }

    public void openInvoice(String firebaseKey) {
        InvoiceActivity.start(this, firebaseKey);
    }

    @OnClick
    public void onNewInvoiceClicked(View v) {
        // Logs the analytics event with an empty parameter bundle before the invoice is created.
        FirebaseAnalytics.getInstance(this).logEvent("invoice_created", new Bundle());

        createInvoice();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts a fresh task and clears any existing one, so this screen
        // becomes the only activity on the back stack; NEW_TASK also lets a non-activity context
        // call this.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The bottom app bar serves as the action bar, so onCreateOptionsMenu inflates main_menu
        // into it.
        setSupportActionBar(bottomAppBar);

        if (FreeInvoiceApp.showAds) {
            buildAdRequestView();
        }

        // A signed-in user is a precondition: this uid keys every database path below.
        final String uid = FirebaseAuth.getInstance().getUid();

        new AccountInitializer(this).initialize(uid);

        final DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference();
        invoicesRef = databaseRef.child("simple_invoices").child(uid);
        companiesRef = databaseRef.child("simple_companies").child(uid);
        upgradesRef = databaseRef.child("quaneren_upgrades").child(uid);

        // The adapter is subclassed so that each change it receives re-checks the empty state;
        // acceptAll returns true for every snapshot, so all invoices are listed.
        invoicesAdapter = new InvoicesAdapter(MainActivity.this, invoicesRef, snapshot -> acceptAll(snapshot)) {
            private void updateEmptyState() {
                // With zero items the placeholder is shown and the list hidden, otherwise the
                // reverse; INVISIBLE keeps each view's layout space.
                if (getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                } else {
                    mEmptyView.setVisibility(View.INVISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void startListening() {
                // Checked as soon as listening starts, because an empty node never calls
                // onChildAdded and the placeholder would otherwise not appear.
                super.startListening();
                updateEmptyState();
            }

            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                // super runs first in each callback so the item count is already updated when the
                // empty state is checked.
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
        mRecyclerView.setAdapter(invoicesAdapter);
        invoicesAdapter.startListening();

        // Fires with the current company value and again on every change to the company node, so
        // the migration check repeats.
        companiesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Company company = snapshot.getValue(Company.class);

                // Start the client name migration if it has not run yet
                if (!Boolean.TRUE.equals(company.migrated_client_names)) {
                    // Because the check repeats, startMigration can be called several times until
                    // migrated_client_names becomes true.
                    ClientNameMigrationService.startMigration(MainActivity.this, uid);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {}
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the adapter's database listening that onCreate started, before the activity is
        // destroyed.
        invoicesAdapter.stopListening();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each handled menu id returns true; any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.main_menu_clients:
                ClientsActivity.start(this);
                return true;
            case R.id.main_menu_settings:
                SettingsActivity.start(this);
                return true;
            case R.id.main_menu_help:
                // A new help dialog, tagged with the class name, is shown each time this item is
                // chosen.
                HelpDialogFragment.newInstance()
                        .show(getSupportFragmentManager(), HelpDialogFragment.class.getName());
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is stored as it is created so that onStop can remove the same instance.
        upgradesRef.addValueEventListener(upgradeListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Any value at the upgrade node shows the dialog, unless a fragment with its tag
                // already exists, so repeated callbacks do not stack dialogs. No value dismisses
                // any such dialog that is still showing.
                if (snapshot.exists()) {
                    if (getSupportFragmentManager().findFragmentByTag(QuaneRenUpgradeDialogFragment.TAG) == null) {
                        QuaneRenUpgradeDialogFragment.newInstance()
                                .show(getSupportFragmentManager(), QuaneRenUpgradeDialogFragment.TAG);
                    }
                } else {
                    // The cast to DialogFragment is needed to call dismiss on the fragment found
                    // by tag.
                    androidx.fragment.app.DialogFragment fragment =
                            (androidx.fragment.app.DialogFragment) getSupportFragmentManager().findFragmentByTag(QuaneRenUpgradeDialogFragment.TAG);
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e(TAG, "Error subscribing to Ledgerly upgrade", databaseError.toException());
            }
        });
    }

    @Override
    protected void onStop() {
        // Removing the listener here means upgrade changes are acted on only while the activity is
        // started.
        upgradesRef.removeEventListener(upgradeListener);
        super.onStop();
    }
}
