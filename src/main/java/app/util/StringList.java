package app.util;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {

    public String join(String separator) {
        return String.join(separator, this);
    }
}
