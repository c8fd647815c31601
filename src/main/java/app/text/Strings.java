package app.text;

public class Strings {
    
    // String + Fragment + String, concatenated
    public static String concatWithFragment(String prefix, androidx.fragment.app.Fragment frag, String suffix) {
        // A null prefix, fragment or suffix becomes the text "null" rather than throwing, and the
        // fragment shows its toString().
        return prefix + frag + suffix;
    }
    
    // String concat two values
    public static String concatTwo(String header, String newline) {
        return header + newline;
    }
    
    // (raw - min) * target + offset
    public static float lerp(float raw, float min, float target, float offset) {
        // For raw 5, min 2, target 3 and offset 1, the result is (5 - 2) * 3 + 1 = 10.
        return (raw - min) * target + offset;
    }
    
    // Length of String.valueOf(str) plus off
    public static int lengthPlus(String str, int off) {
        // A null str counts as "null", so its length is 4. For "abc" with off 2 the result is 5,
        // and a large off can wrap past Integer.MAX_VALUE.
        return String.valueOf(str).length() + off;
    }
    
    // Concatenates three strings
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }
    
    // Appends an int and a String to the builder and returns its text
    public static String appendIntAndString(StringBuilder sb, int value, String tag) {
        // The builder passed in is changed, and the result includes anything it already held, not
        // only these two values.
        sb.append(value);
        sb.append(tag);
        return sb.toString();
    }
    
    // Appends two Strings to the builder and returns its text
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
    
    // Appends the parser's position description and a String, returns the builder's text
    public static String appendPositionDescription(org.xmlpull.v1.XmlPullParser parser, StringBuilder sb, String reason) {
        // No separator goes between the position description and the reason, so the reason must
        // supply its own.
        sb.append(parser.getPositionDescription());
        sb.append(reason);
        return sb.toString();
    }
    
    // new StringBuilder(capacity) with four appended Strings
    public static StringBuilder newBuilderWithCapacity(int capacity, String prefix, String pkg, String sep, String name) {
        // The capacity only sizes the first buffer, and a negative capacity throws
        // NegativeArraySizeException.
        return new StringBuilder(capacity).append(prefix).append(pkg).append(sep).append(name);
    }
    
    // new StringBuilder() + append → builder chain
    public static StringBuilder newBuilderFrom(String key) {
        return new StringBuilder().append(key);
    }
    
    // new StringBuilder() + mixed appends → full builder chain
    public static StringBuilder newBuilderMixed(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
    
    // new StringBuilder() + append + append → simple builder
    public static StringBuilder newBuilderPair(String key, String sep) {
        return new StringBuilder().append(key).append(sep);
    }
    
    // new StringBuilder() + triple append → builder chain
    public static StringBuilder newBuilderTriple(String prefix, String name, String sep) {
        return new StringBuilder().append(prefix).append(name).append(sep);
    }
    
    // new StringBuilder() + 5 appends → builder chain
    public static StringBuilder newBuilderQuint(String prefix, String elementName, String packageName, String className, String name) {
        return new StringBuilder().append(prefix).append(elementName).append(packageName).append(className).append(name);
    }
    
    // new StringBuilder(capacity).append(a).append(b).toString() → concat with capacity
    public static String concatWithCapacity(int capacity, String timerRxLen, String timerRxPkt) {
        return new StringBuilder(capacity).append(timerRxLen).append(timerRxPkt).toString();
    }
    
    // put(key, list) + new ArrayList(cap) + add(item) → new list with item
    public static java.util.ArrayList putAndNewList(int currentIdx, java.util.HashMap map, java.util.ArrayList list, int capacity, String item) {
        // The finished list stays in the map under the boxed index, replacing any earlier entry,
        // so later changes to it show through the map.
        map.put(currentIdx, list);
        java.util.ArrayList newList = new java.util.ArrayList(capacity);
        newList.add(item);
        return newList;
    }
    
    // add(key) + put(key, existing) + newList(cap) → put then create new list
    public static java.util.ArrayList addPutAndNewList(java.util.ArrayList currentList, String ruleName, int key, java.util.HashMap map, java.util.ArrayList existing, int capacity) {
        // Only the name goes into currentList, while the map receives existing under the key.
        currentList.add(ruleName);
        map.put(key, existing);
        return new java.util.ArrayList(capacity);
    }
    
    // check(condition, new StringBuilder(cap).append(error).append(a).toString()) → check with message
    public static void checkWithMessage(int capacity, String errorMessage, int a, boolean condition) {
        // The message is built even when the condition holds.
        app.checks.Preconditions.check(condition, new StringBuilder(capacity).append(errorMessage).append(a).toString());
    }
    
    // Log.w(tag, prefix + value + suffix) → log with expression
    public static void logWarning(String prefix, int value, String suffix, String tag) {
        android.util.Log.w(tag, prefix + value + suffix);
    }
    
    // put(key, new Pair(a, b)) → SparseArray.put with Pair
    public static void putPair(String action, String searchPage, android.util.SparseArray map, int key) {
        // An existing entry at this key is replaced.
        map.put(key, new android.util.Pair(action, searchPage));
    }
    
    // sink.send(a + b) → send concatenated message
    public static void sendConcatenated(String dirState, String key, app.util.MessageSink messageSink) {
        messageSink.send(dirState + key);
    }
    
    // set.add for 4 items → add four strings to HashSet
    public static void addFourToSet(java.util.HashSet set, String registry, String provider, String codec, String logger) {
        // Duplicate or repeated values are kept once.
        set.add(registry);
        set.add(provider);
        set.add(codec);
        set.add(logger);
    }
    
    // TextUtils.isEmpty(text.getText().toString()) → returns boolean
    public static boolean isEmptyText(android.widget.EditText editText) {
        return android.text.TextUtils.isEmpty(editText.getText().toString());
    }
    
    // new StringBuilder(cap).append(a).append(b).append(c).toString() → 3-arg concat with capacity
    public static String concatWithCapacityThree(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }
    
    // Appends the RecyclerView's exception label and returns the builder's text
    public static String appendExceptionLabel(androidx.recyclerview.widget.RecyclerView recyclerView, StringBuilder sb) {
        // A leading space separates this from earlier text, and a missing adapter or layout prints
        // "null".
        sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter()).append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return sb.toString();
    }
    
    // Concatenate: String + int → string concat
    public static String concatInt(String part1, int id) {
        return part1 + id;
    }
    
    // Concatenate: String + long → string concat
    public static String concatLong(String part1, long audioId) {
        return part1 + audioId;
    }
    
    // Concatenate: String + Uri → string concat
    public static String concatUri(String part1, android.net.Uri uri) {
        return part1 + uri;
    }
}
