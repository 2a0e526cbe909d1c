// Stand-in for Firebase Realtime Database's DataSnapshot: a value of the in-memory database at one moment; objects
// come back through Gson.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
  private final DatabaseReference ref;
  private final Object value;
  private final String orderBy;

  DataSnapshot(DatabaseReference ref, Object value, String orderBy) {
    this.ref = ref;
    this.value = value;
    this.orderBy = orderBy;
  }

  public boolean exists() {
    return value != null;
  }

  /** A copy: String, Boolean, Long, Double, Map or List. */
  public Object getValue() {
    return value == null ? null : Store.plain(Store.GSON.toJsonTree(value));
  }

  public <T> T getValue(Class<T> valueType) {
    return Store.GSON.fromJson(Store.GSON.toJsonTree(value), valueType);
  }

  public String getKey() {
    return ref.getKey();
  }

  public DatabaseReference getRef() {
    return ref;
  }

  public DataSnapshot child(String path) {
    return new DataSnapshot(ref.child(path), Store.get(value, path), null);
  }

  public boolean hasChild(String path) {
    return Store.get(value, path) != null;
  }

  public boolean hasChildren() {
    return value instanceof Map;
  }

  public long getChildrenCount() {
    return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
  }

  /** In the order of the query the snapshot came from. */
  public Iterable<DataSnapshot> getChildren() {
    List<DataSnapshot> children = new ArrayList<>();
    for (String key : Store.keys(value, orderBy)) children.add(child(key));
    return children;
  }
}
