// Stand-in for Firebase Authentication's FirebaseAuth: one user is always signed in.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();
  private final FirebaseUser user = new FirebaseUser("test-user", "test-user@example.com");

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public FirebaseUser getCurrentUser() {
    return user;
  }

  public String getUid() {
    return user.getUid();
  }

  /** Like the real one, the listener hears the current state once, on the main thread. */
  public void addAuthStateListener(AuthStateListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
  }

  public interface AuthStateListener {
    void onAuthStateChanged(FirebaseAuth auth);
  }
}
