// Stand-in for Firebase Realtime Database's DatabaseReference: reads and writes a path of the in-memory database.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
  DatabaseReference(String path) {
    super(path, null);
  }

  public DatabaseReference child(String pathString) {
    return new DatabaseReference(Store.join(path, pathString));
  }

  /** A child with a new key; keys sort in creation order. Writes nothing. */
  public DatabaseReference push() {
    return child(Store.pushKey());
  }

  public String getKey() {
    return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
  }

  public DatabaseReference getParent() {
    return path.isEmpty() ? null : new DatabaseReference(path.substring(0, Math.max(0, path.lastIndexOf('/'))));
  }

  public DatabaseReference getRoot() {
    return new DatabaseReference("");
  }

  public Task<Void> setValue(Object value) {
    setValue(value, null);
    return Tasks.forResult(null);
  }

  public void setValue(Object value, CompletionListener listener) {
    Store.write(Collections.singletonMap(path, value), listener, this);
  }

  public Task<Void> removeValue() {
    return setValue(null);
  }

  public void removeValue(CompletionListener listener) {
    setValue(null, listener);
  }

  /** Writes every value at its path (keys may be paths like "a/b/c") before any listener hears of it. */
  public Task<Void> updateChildren(Map<String, Object> update) {
    updateChildren(update, null);
    return Tasks.forResult(null);
  }

  public void updateChildren(Map<String, Object> update, CompletionListener listener) {
    Map<String, Object> writes = new LinkedHashMap<>();
    for (Map.Entry<String, Object> e : update.entrySet()) writes.put(Store.join(path, e.getKey()), e.getValue());
    Store.write(writes, listener, this);
  }

  /** Runs the handler on the current value at once and writes what it commits, as a local transaction does. */
  public void runTransaction(Transaction.Handler handler) {
    MutableData data = new MutableData(Store.read(path));
    boolean committed = handler.doTransaction(data).success;
    if (committed) setValue(data.getValue());
    DataSnapshot snapshot = new DataSnapshot(this, Store.read(path), null);
    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> handler.onComplete(null, committed, snapshot));
  }

  public interface CompletionListener {
    void onComplete(DatabaseError error, DatabaseReference ref);
  }
}
