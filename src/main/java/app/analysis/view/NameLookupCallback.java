/*
 * Builds a two-level label for a case-record row from the database. The first read supplies the
 * item's own name; a name with more than one slash segment is shortened to its first segment plus
 * "/..." before it is shown. A second single read then fetches the name two levels up, shortens it
 * the same way and puts it in front with a "/" separator. Only after that second read does the
 * entry's rating set the final style.
 */
package app.analysis.view;

import android.graphics.Typeface;

import app.text.Strings;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.modal.PAPEntry;

public class NameLookupCallback implements ValueEventListener {
    public final PAPEntry entry;
    public final CaseAnalysisViewHolder holder;

    public NameLookupCallback(CaseAnalysisViewHolder holder, PAPEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            String topic = dataSnapshot.child("name").getValue(String.class);
            // split drops trailing empty parts, so "Heart/" stays whole. "Heart/Valve" has two
            // parts and is shortened from its first segment, "Heart".
            String[] parts = topic.split("/");
            if (parts.length > 1) {
                topic = Strings.appendTwoStrings(new StringBuilder(), parts[0], "/...");
            }
            holder.nameText.setText(topic);

            // Calling getParent twice climbs from this snapshot's node to its grandparent, whose
            // name child is the label put in front. This read starts only after the first text is
            // set, so the prefix is joined to that text.
            DatabaseReference ref = dataSnapshot.getRef().getParent().getParent().child("name");
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        String topic = dataSnapshot.getValue(String.class);
                        String[] parts = topic.split("/");
                        if (parts.length > 1) {
                            topic = Strings.appendTwoStrings(new StringBuilder(), parts[0], "/...");
                        }
                        holder.nameText.setText(Strings.newBuilderPair(topic, "/").append(holder.nameText.getText().toString()).toString());

                        // Rating 1 gives normal lowercase text, 2 gives italic lowercase, and 3
                        // gives normal uppercase; any other rating leaves the joined label as set.
                        switch (entry.getRating()) {
                            case 1:
                                holder.nameText.setTypeface(null, Typeface.NORMAL);
                                holder.nameText.setText(holder.nameText.getText().toString().toLowerCase());
                                break;
                            case 2:
                                holder.nameText.setTypeface(null, Typeface.ITALIC);
                                holder.nameText.setText(holder.nameText.getText().toString().toLowerCase());
                                break;
                            case 3:
                                holder.nameText.setTypeface(null, Typeface.NORMAL);
                                holder.nameText.setText(holder.nameText.getText().toString().toUpperCase());
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }
}
