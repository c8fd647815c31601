/*
 * ArrayAdapter of strings whose rows use the given layout and the TextView with the given id.
 */
package app.util;

import android.content.Context;
import android.widget.ArrayAdapter;

public class AnalysisSpinnerAdapter extends ArrayAdapter<String> {

    public AnalysisSpinnerAdapter(Context context, int resource, int textViewResourceId, String[] items) {
        super(context, resource, textViewResourceId, items);
    }
}
