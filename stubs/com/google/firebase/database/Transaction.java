// Stand-in for Firebase Realtime Database's Transaction: the handler a transaction runs and the result it returns.
package com.google.firebase.database;

public class Transaction {
  public static Result success(MutableData data) {
    return new Result(true);
  }

  public static Result abort() {
    return new Result(false);
  }

  public static class Result {
    final boolean success;

    Result(boolean success) {
      this.success = success;
    }
  }

  public interface Handler {
    Result doTransaction(MutableData currentData);

    void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
  }
}
