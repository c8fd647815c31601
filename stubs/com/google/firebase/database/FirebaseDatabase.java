// Stand-in for Firebase's FirebaseDatabase (not served): one in-memory tree per process, see README.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final String URL = "https://totality.firebaseio.com";
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final Object UNSET = new Object();
    private static final List<Registration> registrations = new ArrayList<>();
    private static final Random random = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;
    // Inner nodes are TreeMaps in key order, leaves are Long, Double, String or Boolean; a write copies the nodes
    // on its path, so a node handed to a snapshot never changes.
    private static Object root;

    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = index(a), y = index(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    /**
     * Firebase throws a DatabaseException when the URL does not match the configured database;
     * this stub ignores the scheme and host and keeps only the path.
     */
    public DatabaseReference getReferenceFromUrl(String url) {
        List<String> path = new ArrayList<>();
        int start = url.indexOf('/', url.indexOf("://") + 3);
        if (start >= 0) {
            for (String key : url.substring(start).split("/")) {
                if (!key.isEmpty()) path.add(URLDecoder.decode(key.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return new DatabaseReference(path);
    }

    static Integer index(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    static synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, toNode(CustomClassMapper.convertToPlainJavaTypes(value)));
        post(new Runnable() {
            @Override
            public void run() {
                for (Registration registration : registrations()) {
                    if (registration.last != UNSET) registration.deliver();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<String, Object>(KEY_ORDER);
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    private static Object toNode(Object value) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // The server timestamp placeholder is resolved from the local clock at write time,
            // whereas Firebase replaces it with the server's time.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return System.currentTimeMillis();
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) node.put((String) entry.getKey(), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof List) {
            Map<String, Object> map = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) map.put(String.valueOf(i), list.get(i));
            return toNode(map);
        }
        if (value instanceof Double) {
            double d = (Double) value;
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return (long) d;
        }
        return value;
    }

    static synchronized String pushId() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            now = lastPushTime;
            int i = lastRandom.length - 1;
            while (lastRandom[i] == 63) lastRandom[i--] = 0;
            lastRandom[i]++;
        } else {
            lastPushTime = now;
            for (int i = 0; i < lastRandom.length; i++) lastRandom[i] = random.nextInt(64);
        }
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 0; i < lastRandom.length; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }

    private static synchronized List<Registration> registrations() {
        return new ArrayList<>(registrations);
    }

    static synchronized void register(Query query, ValueEventListener value, ChildEventListener child) {
        final Registration registration = new Registration(query, value, child);
        registrations.add(registration);
        post(new Runnable() {
            @Override
            public void run() {
                registration.deliver();
            }
        });
    }

    static synchronized void unregister(List<String> path, ValueEventListener value, ChildEventListener child) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.query.path.equals(path)
                    && (value != null && registration.value == value || child != null && registration.child == child)) {
                registration.removed = true;
                registrations.remove(registration);
            }
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        Object last = UNSET;
        boolean removed;

        Registration(Query query, ValueEventListener value, ChildEventListener child) {
            this.query = query;
            this.value = value;
            this.child = child;
        }

        void deliver() {
            if (removed) return;
            Object before = last;
            Object now = query.view(read(query.path));
            last = now;
            DatabaseReference ref = query.getRef();
            if (value != null) {
                if (before == UNSET || !equal(before, now)) value.onDataChange(new DataSnapshot(ref, now));
                return;
            }
            Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
            Map<?, ?> current = now instanceof Map ? (Map<?, ?>) now : Collections.emptyMap();
            List<Object> keys = new ArrayList<>(old.keySet());
            for (Map.Entry<?, ?> entry : old.entrySet()) {
                if (!current.containsKey(entry.getKey()) && !removed) {
                    keys.remove(entry.getKey());
                    child.onChildRemoved(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
                }
            }
            String previous = null;
            int i = 0;
            for (Map.Entry<?, ?> entry : current.entrySet()) {
                String key = (String) entry.getKey();
                DataSnapshot snapshot = new DataSnapshot(ref.child(key), entry.getValue());
                int at = keys.indexOf(key);
                if (removed) return;
                if (at < 0) {
                    keys.add(i, key);
                    child.onChildAdded(snapshot, previous);
                } else {
                    if (at != i) {
                        keys.remove(at);
                        keys.add(i, key);
                        child.onChildMoved(snapshot, previous);
                    }
                    if (!equal(old.get(key), entry.getValue()) && !removed) child.onChildChanged(snapshot, previous);
                }
                previous = key;
                i++;
            }
        }

        private static boolean equal(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }
    }
}
