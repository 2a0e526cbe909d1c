/*
 * Shows whether the signed-in user's company has Stripe connected and offers connect and
 * disconnect actions. onCreate resolves the company node at simple_companies/<uid>. onStart
 * attaches a live listener to that node, which switches the ViewFlipper to child 0 when there is
 * no Stripe data and to child 1 when the status is CONNECTED. onStop detaches the listener, so
 * updates arrive only while the screen is started. The companion binding class wires the button
 * clicks, which open the Stripe setup screen or a disconnect dialog.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.stripe.CompanyStripe;
import com.zennoza.invoicemakerpro.backend.stripe.StripeStatus;

import common.StripeDisconnectDialogFragment;

public class AcceptCreditCardsActivity extends AppCompatActivity {

    /**
     * Kept so onStop can remove the exact listener that onStart added; each onStart replaces it
     * with a new one.
     */
    ValueEventListener companyListener;
    DatabaseReference companyReference;

    /**
     * Filled by AcceptCreditCardsActivity_ViewBinding when ButterKnife.bind runs, so it can be
     * used only after that point in onCreate.
     */
    @BindView
    ViewFlipper mFlipper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_cards);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Built once per activity instance from the uid at creation time; both the listener and
        // its removal use this same reference.
        companyReference = FirebaseDatabase.getInstance().getReference().child("simple_companies").child(getCurrentUserId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        companyListener = companyReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                CompanyStripe stripe = dataSnapshot.getValue(Company.class).stripe;
                // A Stripe status other than CONNECTED leaves whichever child is already showing
                // unchanged.
                if (stripe == null) {
                    mFlipper.setDisplayedChild(0);
                } else {
                    if (stripe.status == StripeStatus.CONNECTED) {
                        mFlipper.setDisplayedChild(1);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(AcceptCreditCardsActivity.class.getName(), "Error listening to Stripe");
            }

        });
    }

    @Override
    public void onStop() {
        // Removing the listener here pairs with the add in onStart, so a stop and restart does not
        // leave two listeners driving the flipper.
        companyReference.removeEventListener(companyListener);
        super.onStop();
    }

    private String getCurrentUserId() {
        return FirebaseAuth.getInstance().getUid();
    }

    @OnClick
    public void onConnectExistingAccountClicked(View view) {
        SetupStripeActivity.start(this);
    }

    @OnClick
    public void onDisconnectStripeClicked(View view) {
        StripeDisconnectDialogFragment.newInstance()
            .show(
                getSupportFragmentManager(),
                StripeDisconnectDialogFragment.class.getName()
            );
    }

}
