package com.google.firebase.database;

/** Lets tests empty the in-memory database between tests: Robolectric keeps its class loaded. */
public final class TestDatabase {
    public static void reset() {
        Store.reset();
    }
}
