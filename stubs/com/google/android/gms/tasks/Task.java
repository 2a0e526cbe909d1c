// Stand-in for Play services' Task: always complete (with a result or an exception); listeners are called on the
// main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
  private final TResult result;
  private final Exception exception;

  protected Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isComplete() {
    return true;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public TResult getResult() {
    // Failure throws a plain RuntimeException here; Play services throws
    // RuntimeExecutionException.
    if (exception != null) throw new RuntimeException(exception);
    return result;
  }

  public Exception getException() {
    return exception;
  }

  /** The continuation runs at once; an exception it throws makes a failed task. */
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(
      Continuation<TResult, Task<TContinuationResult>> continuation) {
    try {
      return continuation.then(this);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    if (exception == null) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
    return this;
  }

  /**
   * Here the activity is ignored; Play services drops such listeners when the activity stops.
   */
  public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
    return addOnSuccessListener(listener);
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    if (exception != null) new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
    return this;
  }

  public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
    return addOnFailureListener(listener);
  }
}
