/*
 * Labels an analysis row from a PAP entry node. The node's own name is shortened, then a single
 * read of the name child of the node's grandparent is prefixed to it, and finally the entry's
 * rating sets case and typeface. Styling runs only inside that second callback, so it is skipped
 * when the first snapshot is missing or the second read never completes.
 */
package app.analysis.view;

import android.graphics.Typeface;

import com.valnozo.totality.modal.PAPEntry;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class PapEntryBinder implements ValueEventListener {
    public final AnalysisViewHolder host;
    public final PAPEntry entry;
    public PapEntryBinder(AnalysisViewHolder host, PAPEntry entry) {
        this.host = host;
        this.entry = entry;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            String name = snapshot.child("name").getValue(String.class);
            String topic;
            // Keeps only the first path segment when the name contains a slash, so "Fear/Heights"
            // becomes "Fear/...".
            String[] tokens = name.split("/");
            if (tokens.length > 1)
                topic = tokens[0] + "/...";
            else
                topic = name;

            host.nameText.setText(topic);
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        String parentName = snapshot.getValue(String.class);
                        String topic;
                        String[] tokens = parentName.split("/");
                        if (tokens.length > 1)
                            topic = tokens[0] + "/...";
                        else
                            topic = parentName;
                        topic = topic + "/";
                        // Prepends to the text set by the outer callback, so parent "Mind" turns
                        // "Fear/..." into "Mind/Fear/...".
                        host.nameText.setText(topic + host.nameText.getText().toString());
                    }

                    // Rating 1 gives normal lowercase, 2 gives italic lowercase and 3 gives normal
                    // uppercase ("MIND/FEAR/..."); any other rating leaves the text as it is.
                    if (entry.getRating()==1) {
                        host.nameText.setTypeface(null, Typeface.NORMAL);
                        String text = host.nameText.getText().toString();
                        text = text.toLowerCase();
                        host.nameText.setText(text);
                    } else if (entry.getRating()==2) {
                        host.nameText.setTypeface(null, Typeface.ITALIC);
                        String text = host.nameText.getText().toString();
                        text = text.toLowerCase();
                        host.nameText.setText(text);
                    } else if (entry.getRating()==3) {
                        host.nameText.setTypeface(null, Typeface.NORMAL);
                        String text = host.nameText.getText().toString();
                        text = text.toUpperCase();
                        host.nameText.setText(text);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };

            // The two getParent steps go from the snapshot's node to its grandparent, whose name
            // child supplies the prefix.
            snapshot
                    .getRef()
                    .getParent()
                    .getParent()
                    .child("name")
                    .addListenerForSingleValueEvent(listener);

        }


    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
