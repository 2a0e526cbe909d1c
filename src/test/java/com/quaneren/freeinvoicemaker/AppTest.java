package com.quaneren.freeinvoicemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.TestDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.inapp.home.MainActivity;
import com.quaneren.freeinvoicemaker.inapp.invoice.InvoiceActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Base of the app's tests: the signed-in user's uid, the database, and a clean database after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final String uid = FirebaseAuth.getInstance().getUid();

    @After
    public void emptyDatabase() {
        TestDatabase.reset();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /** The value stored at path, read as the app reads it. */
    protected static <T> T read(String path, Class<T> type) {
        return type.cast(snapshot(path).getValue(type));
    }

    /** The children stored under path, in key order. */
    protected static <T> List<T> children(String path, Class<T> type) {
        List<T> values = new ArrayList<>();
        for (DataSnapshot child : snapshot(path).getChildren()) {
            values.add(child.getValue(type));
        }
        return values;
    }

    private static DataSnapshot snapshot(String path) {
        DataSnapshot[] value = new DataSnapshot[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    /** Starts the home screen, makes a new invoice, opens it and picks its menu item; returns the intent that starts. */
    protected static Intent fromNewInvoiceMenu(int itemId) {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home.findViewById(R.id.main_new_invoice).performClick();
        idle();
        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        idle();
        invoice.onOptionsItemSelected(new RoboMenuItem(itemId));
        return shadowOf(invoice).getNextStartedActivity();
    }
}
