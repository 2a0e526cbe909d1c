package com.quaneren.freeinvoicemaker;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.zennoza.invoicemakerpro.backend.Company;

import ads.AdsInitializer;

/**
 * Application entry point. It also listens for sign-in so the company cache can be filled once a
 * user exists.
 */
public class FreeInvoiceApp extends Application implements FirebaseAuth.AuthStateListener {

    public static boolean showAds = true;

    public static FreeInvoiceApp instance;
    private SharedPreferences preferences;
    private Gson gson;

    /**
     * Only the first loadCompany call registers a listener. The flag is never reset, so a later
     * sign-in as another user in the same process does not reload the company.
     */
    private boolean companyRequested = false;

    @Override
    public void onAuthStateChanged(FirebaseAuth auth) {
        if (auth.getCurrentUser() != null) {
            loadCompany();
        }

    }

    // Subscribes once to the signed-in user's company and caches it as JSON
    public void loadCompany() {
        if (!companyRequested) {
            companyRequested = true;
            // Requires a signed-in user. Both callers check getCurrentUser first.
            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            FirebaseDatabase.getInstance().getReference()
                    .child("simple_companies")
                    .child(uid)
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // A missing company node leaves any previously cached JSON in place.
                            if (snapshot.exists()) {
                                Company company = snapshot.getValue(Company.class);
                                preferences.edit()
                                        .putString("company", gson.toJson(company))
                                        .apply();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            // Load errors are ignored
                        }
                    });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        gson = new Gson();

        // This must run before any other use of the database instance, or the database library
        // throws.
        FirebaseDatabase.getInstance().setPersistenceEnabled(false);

        AdsInitializer.initialize(this);

        preferences = getSharedPreferences("company", MODE_PRIVATE);

        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            loadCompany();
        } else {
            // This listener is never removed. companyRequested stops repeated auth callbacks from
            // registering again.
            FirebaseAuth.getInstance().addAuthStateListener(this);
        }
    }

    public static FreeInvoiceApp getInstance() {
        return instance;
    }

    public Company getCompany() {
        // Callers must cope with no company having been cached yet.
        return gson.fromJson(preferences.getString("company", ""), Company.class);
    }

}
