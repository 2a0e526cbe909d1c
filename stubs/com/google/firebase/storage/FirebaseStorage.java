// Stand-in for Firebase Storage's FirebaseStorage: objects are files under <java.io.tmpdir>/firebase-storage.
package com.google.firebase.storage;

public class FirebaseStorage {
  private static final FirebaseStorage INSTANCE = new FirebaseStorage();

  public static FirebaseStorage getInstance() {
    return INSTANCE;
  }

  public StorageReference getReference() {
    return new StorageReference("");
  }
}
