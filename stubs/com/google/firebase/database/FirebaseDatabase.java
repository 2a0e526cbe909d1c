// Stand-in for Firebase Realtime Database's FirebaseDatabase: the entry to the one in-memory database of the process.
package com.google.firebase.database;

public class FirebaseDatabase {
  private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

  public static FirebaseDatabase getInstance() {
    return INSTANCE;
  }

  public DatabaseReference getReference() {
    return new DatabaseReference("");
  }

  public DatabaseReference getReference(String path) {
    return new DatabaseReference(Store.join("", path));
  }

  /** Nothing to do: the database lives in memory only. */
  public void setPersistenceEnabled(boolean isEnabled) {
  }
}
