// Stand-in for Firebase Realtime Database's Query: a path of the in-memory database, ordered by key or by a child.
package com.google.firebase.database;

public class Query {
  final String path;
  final String orderBy;

  Query(String path, String orderBy) {
    this.path = path;
    this.orderBy = orderBy;
  }

  /**
   * A second orderByChild replaces the first here; the real library throws on combined orderBy
   * calls.
   */
  public Query orderByChild(String path) {
    return new Query(this.path, path);
  }

  public ValueEventListener addValueEventListener(ValueEventListener listener) {
    Store.listen(this, listener, false);
    return listener;
  }

  public void addListenerForSingleValueEvent(ValueEventListener listener) {
    Store.listen(this, listener, true);
  }

  public ChildEventListener addChildEventListener(ChildEventListener listener) {
    Store.listen(this, listener, false);
    return listener;
  }

  public void removeEventListener(ValueEventListener listener) {
    Store.unlisten(this, listener);
  }

  public void removeEventListener(ChildEventListener listener) {
    Store.unlisten(this, listener);
  }

  public DatabaseReference getRef() {
    return new DatabaseReference(path);
  }
}
