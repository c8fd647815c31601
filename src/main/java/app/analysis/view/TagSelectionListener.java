/*
 * Handles a tag tap on an entry's hashtag view by passing the tapped tag string to the adapter
 * listener's onFilterRemoved. Cases marked as key events ignore taps.
 */
package app.analysis.view;

import com.valnozo.totality.adapter.EntryViewAdapter;
import com.valnozo.totality.modal.Case;
import com.greenfrvr.hashtagview.HashtagView;

public class TagSelectionListener implements HashtagView.TagsSelectListener {

    public final EntryViewAdapter adapter;
    public final Case caseItem;

    public TagSelectionListener(EntryViewAdapter adapter, Case caseItem) {
        this.adapter = adapter;
        this.caseItem = caseItem;
    }

    @Override
    public void onItemSelected(Object o, boolean b) {
        if (!caseItem.isKeyEvent()) {
            String s = (String) o;
            adapter.listener.onFilterRemoved(s);
        }
    }
}
