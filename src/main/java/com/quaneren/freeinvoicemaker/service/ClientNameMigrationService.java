package com.quaneren.freeinvoicemaker.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zennoza.invoicemakerpro.backend.Client;
import com.zennoza.invoicemakerpro.backend.Invoice;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies each client's name into client_name of the user's invoices that point at that client,
 * then marks the company's migrated_client_names true. All of it is one multi-path update, so
 * running it again does no harm.
 */
public class ClientNameMigrationService extends IntentService {

    private static final String TAG = ClientNameMigrationService.class.getName();

    public ClientNameMigrationService() {
        super(ClientNameMigrationService.class.getName());
    }

    public static void startMigration(Context context, String uid) {
        context.startService(new Intent(context, ClientNameMigrationService.class)
                .putExtra("uid", uid));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String uid = intent.getStringExtra("uid");
        final DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.child("simple_clients").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot clients) {
                final Map<String, String> names = new HashMap<>();
                for (DataSnapshot client : clients.getChildren()) {
                    names.put(client.getKey(), client.getValue(Client.class).name);
                }
                root.child("simple_invoices").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot invoices) {
                        Map<String, Object> updates = new HashMap<>();
                        for (DataSnapshot invoice : invoices.getChildren()) {
                            String clientKey = invoice.getValue(Invoice.class).client_firebase_key;
                            if (clientKey != null && names.containsKey(clientKey)) {
                                updates.put("simple_invoices/" + uid + "/" + invoice.getKey() + "/client_name", names.get(clientKey));
                            }
                        }
                        updates.put("simple_companies/" + uid + "/migrated_client_names", true);
                        root.updateChildren(updates);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e(TAG, "Error reading invoices", databaseError.toException());
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(TAG, "Error reading clients", databaseError.toException());
            }
        });
    }
}
