package app.util;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {

    /** Each item preceded by the separator (",a,b"): the form the app stores and splits, dropping the first part. */
    public String join(String separator) {
        StringBuilder joined = new StringBuilder();
        for (String item : this) {
            joined.append(separator).append(item);
        }
        return joined.toString();
    }
}
