// Stand-in for Firebase's Query (not served): ordered, filtered views of the in-memory tree, see README.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final List<String> path;
    private final String orderBy;
    private final Double start;
    private final String equal;

    Query(List<String> path, String orderBy, Double start, String equal) {
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
        this.orderBy = orderBy;
        this.start = start;
        this.equal = equal;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        FirebaseDatabase.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(getRef(), view(FirebaseDatabase.read(path))));
            }
        });
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.register(this, listener, null);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        FirebaseDatabase.register(this, null, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.unregister(path, listener, null);
    }

    public void removeEventListener(ChildEventListener listener) {
        FirebaseDatabase.unregister(path, null, listener);
    }

    public Query orderByChild(String path) {
        return new Query(this.path, path, null, null);
    }

    public Query equalTo(String value) {
        return new Query(path, orderBy, start, value);
    }

    public Query startAt(double value) {
        return new Query(path, orderBy, value, equal);
    }

    /**
     * Empty in this stub, since the single in-memory tree has nothing to sync, while Firebase
     * keeps this location's data fresh in its local cache.
     */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    // The children that pass the filters, in the query's order; a reference's view is the node itself.
    Object view(Object node) {
        if (orderBy == null || !(node instanceof Map)) return node;
        List<Map.Entry<?, ?>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            Object value = orderValue(entry.getValue());
            if (equal != null ? equal.equals(value) : start == null || compare(value, start) >= 0) entries.add(entry);
        }
        entries.sort(new Comparator<Map.Entry<?, ?>>() {
            @Override
            public int compare(Map.Entry<?, ?> a, Map.Entry<?, ?> b) {
                return Query.compare(orderValue(a.getValue()), orderValue(b.getValue()));
            }
        });
        Map<Object, Object> view = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : entries) view.put(entry.getKey(), entry.getValue());
        return view.isEmpty() ? null : view;
    }

    private Object orderValue(Object node) {
        for (String key : DatabaseReference.split(orderBy)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    // null, then false and true, then numbers, then strings, then objects
    private static int compare(Object a, Object b) {
        int rankA = rank(a), rankB = rank(b);
        if (rankA != rankB) return Integer.compare(rankA, rankB);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }
}
