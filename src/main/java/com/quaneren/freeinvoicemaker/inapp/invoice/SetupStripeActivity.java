package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zennoza.invoicemakerpro.backend.CalcJob;

/**
 * Queues the Stripe setup job for the back end and goes back.
 */
public class SetupStripeActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetupStripeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseDatabase.getInstance().getReference()
                .child("calculation_queue")
                .push()
                .setValue(CalcJob.setupStripe(FirebaseAuth.getInstance().getUid()));
        finish();
    }
}
