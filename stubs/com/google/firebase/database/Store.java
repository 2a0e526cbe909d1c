// Engine behind the stand-in for Firebase Realtime Database: the one in-memory tree of this class loader (plain
// Map/List/Long/Double/String/Boolean values, replaced copy-on-write so snapshots stay as they were), the listeners
// registered on it, and the events each write causes, posted to the main thread like the real library does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Store {
  static final Gson GSON = new Gson();
  private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
  private static final List<Registration> registrations = new ArrayList<>();
  private static Object root;
  private static long lastPushTime;
  private static long pushCount;

  static { reset(); }

  private static final class Registration {
    final Query query;
    final Object listener;
    final boolean once;
    boolean active = true;
    Object last;

    Registration(Query query, Object listener, boolean once) {
      this.query = query;
      this.listener = listener;
      this.once = once;
    }
  }

  /** Back to an empty database (".info/connected" true) with no listeners; Robolectric keeps this class between tests. */
  public static synchronized void reset() {
    registrations.clear();
    root = put(null, segments(".info/connected"), 0, true);
  }

  static synchronized void listen(Query query, Object listener, boolean once) {
    Registration registration = new Registration(query, listener, once);
    registrations.add(registration);
    deliver(registration, null, get(root, query.path));
  }

  static synchronized void unlisten(Query query, Object listener) {
    for (Registration r : new ArrayList<>(registrations)) {
      if (r.listener == listener && r.query.path.equals(query.path)) {
        r.active = false;
        registrations.remove(r);
      }
    }
  }

  /** Writes each value (objects go through Gson; null or empty removes) at its absolute path, then notifies. */
  static synchronized void write(Map<String, Object> values, DatabaseReference.CompletionListener done, DatabaseReference ref) {
    for (Map.Entry<String, Object> e : values.entrySet()) {
      root = put(root, segments(e.getKey()), 0, plain(GSON.toJsonTree(e.getValue())));
    }
    for (Registration r : new ArrayList<>(registrations)) {
      Object now = get(root, r.query.path);
      if (!r.once && !Objects.equals(r.last, now)) deliver(r, r.last, now);
    }
    if (done != null) new Handler(Looper.getMainLooper()).post(() -> done.onComplete(null, ref));
  }

  private static void deliver(Registration r, Object before, Object after) {
    r.last = after;
    DatabaseReference ref = r.query.getRef();
    if (r.listener instanceof ValueEventListener) {
      DataSnapshot snapshot = new DataSnapshot(ref, after, r.query.orderBy);
      post(r, () -> ((ValueEventListener) r.listener).onDataChange(snapshot));
      return;
    }
    ChildEventListener l = (ChildEventListener) r.listener;
    Map<String, Object> was = children(before), now = children(after);
    for (String key : keys(before, r.query.orderBy)) {
      DataSnapshot snapshot = new DataSnapshot(ref.child(key), was.get(key), null);
      if (!now.containsKey(key)) post(r, () -> l.onChildRemoved(snapshot));
    }
    List<String> keys = keys(after, r.query.orderBy);
    for (int pass = 0; pass < 3; pass++) { // added, moved, changed: the real library's order
      for (int i = 0; i < keys.size(); i++) {
        String key = keys.get(i), previous = i == 0 ? null : keys.get(i - 1);
        Object a = was.get(key), b = now.get(key);
        if (Objects.equals(a, b)) continue;
        DataSnapshot snapshot = new DataSnapshot(ref.child(key), b, null);
        String by = r.query.orderBy;
        if (pass == 0 && a == null) post(r, () -> l.onChildAdded(snapshot, previous));
        else if (pass == 1 && a != null && by != null && !Objects.equals(get(a, by), get(b, by))) post(r, () -> l.onChildMoved(snapshot, previous));
        else if (pass == 2 && a != null) post(r, () -> l.onChildChanged(snapshot, previous));
      }
    }
  }

  private static void post(Registration r, Runnable event) {
    new Handler(Looper.getMainLooper()).post(() -> {
      synchronized (Store.class) {
        if (!r.active) return;
        if (r.once) registrations.remove(r);
      }
      event.run();
    });
  }

  static synchronized String pushKey() {
    lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
    // Here the 12 characters after the 8 time characters count pushes; the real library makes them
    // random and bumps them by one within a millisecond.
    return encode(lastPushTime, 8) + encode(++pushCount, 12);
  }

  private static String encode(long n, int length) {
    char[] chars = new char[length];
    for (int i = length - 1; i >= 0; i--, n >>>= 6) chars[i] = PUSH_CHARS.charAt((int) (n & 63));
    return new String(chars);
  }

  /** Gson's tree as plain values: no nulls or empty maps/lists, integral numbers as Long, others as Double. */
  static Object plain(JsonElement e) {
    if (e.isJsonPrimitive()) {
      if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
      if (e.getAsJsonPrimitive().isString()) return e.getAsString();
      BigDecimal number = e.getAsBigDecimal();
      try {
        return number.longValueExact();
      } catch (ArithmeticException notIntegral) {
        return number.doubleValue();
      }
    }
    if (e.isJsonArray()) {
      List<Object> list = new ArrayList<>();
      for (JsonElement item : e.getAsJsonArray()) list.add(plain(item));
      return list.isEmpty() ? null : list;
    }
    if (!e.isJsonObject()) return null;
    Map<String, Object> map = new TreeMap<>();
    for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
      Object value = plain(entry.getValue());
      if (value != null) map.put(entry.getKey(), value);
    }
    return map.isEmpty() ? null : map;
  }

  @SuppressWarnings("unchecked")
  private static Object put(Object node, String[] segments, int i, Object value) {
    if (i == segments.length) return value;
    if (!(node instanceof Map) && value == null) return node;
    Map<String, Object> map = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
    Object child = put(map.get(segments[i]), segments, i + 1, value);
    if (child == null) map.remove(segments[i]);
    else map.put(segments[i], child);
    return map.isEmpty() ? null : map;
  }

  static synchronized Object read(String path) {
    return get(root, path);
  }

  static Object get(Object node, String path) {
    // Only maps are walked here, so a List has no child paths; the real database stores arrays as
    // maps keyed "0", "1" and so on.
    for (String segment : segments(path)) node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
    return node;
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> children(Object node) {
    return node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
  }

  /** Child keys by key, or by the child value at orderBy: missing, false, true, numbers, strings, maps; ties by key. */
  static List<String> keys(Object node, String orderBy) {
    // Keys come in plain string order from the TreeMap; the real database puts integer-like keys
    // first, in numeric order.
    List<String> keys = new ArrayList<>(children(node).keySet());
    if (orderBy != null) keys.sort((x, y) -> compare(get(node, x + "/" + orderBy), get(node, y + "/" + orderBy)));
    return keys;
  }

  private static int compare(Object a, Object b) {
    int rank = rank(a);
    if (rank != rank(b)) return Integer.compare(rank, rank(b));
    if (rank == 3) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    return rank == 4 ? ((String) a).compareTo((String) b) : 0;
  }

  private static int rank(Object v) {
    return v == null ? 0 : v.equals(false) ? 1 : v.equals(true) ? 2 : v instanceof Number ? 3 : v instanceof String ? 4 : 5;
  }

  static String join(String base, String path) {
    path = path.replaceAll("^/+|/+$", "");
    return base.isEmpty() ? path : path.isEmpty() ? base : base + "/" + path;
  }

  private static String[] segments(String path) {
    return path.isEmpty() ? new String[0] : path.split("/");
  }
}
