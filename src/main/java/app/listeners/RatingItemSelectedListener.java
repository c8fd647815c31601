/*
 * Saves the selected rating position under the row's "rating" child and restyles the row's text to
 * match it.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.AssociateComplaintActivity;

public class RatingItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final DatabaseReference databaseRef;
    private final EditText text;


    public RatingItemSelectedListener(AssociateComplaintActivity activity, DatabaseReference databaseRef, EditText text) {
        this.databaseRef = databaseRef;
        this.text = text;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The raw spinner position is stored, so position 0 is written too.
        databaseRef.child("rating").setValue(position);

        // Positions 1 and 2 lowercase the text, 1 in normal style and 2 in italic; position 3
        // uppercases it in normal style, turning "Headache" into "HEADACHE". Any other position, 0
        // included, leaves the text and style as they were.
        switch (position) {
            case 1:
                text.setTypeface(null, Typeface.NORMAL);
                text.setText(text.getText().toString().toLowerCase());
                break;
            case 2:
                text.setTypeface(null, Typeface.ITALIC);
                text.setText(text.getText().toString().toLowerCase());
                break;
            case 3:
                text.setTypeface(null, Typeface.NORMAL);
                text.setText(text.getText().toString().toUpperCase());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
