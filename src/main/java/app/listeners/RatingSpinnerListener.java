/*
 * Spinner listener for one chief-complaint rating. It saves the selected position under "rating"
 * on the given row's node. It also restyles the row's text input: position 1 gives normal
 * lowercase, 2 gives italic lowercase, and 3 gives normal uppercase text.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.valnozo.totality.ChiefComplaintActivity;
import com.google.firebase.database.DatabaseReference;

public class RatingSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final DatabaseReference ratingRef;
    private final EditText input;

    public RatingSpinnerListener(
        ChiefComplaintActivity activity, DatabaseReference ratingRef, EditText input
    ) {
        // The activity argument is not kept; only the row node and its input are needed.
        this.ratingRef = ratingRef;
        this.input = input;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is saved on every selection, including 0 and any position above 3, before
        // the styling is chosen.
        ratingRef.child("rating").setValue(position);
        switch (position) {
            case 1:
                input.setTypeface(null, Typeface.NORMAL);
                input.setText(input.getText().toString().toLowerCase());
                break;
            case 2:
                input.setTypeface(null, Typeface.ITALIC);
                input.setText(input.getText().toString().toLowerCase());
                break;
            case 3:
                input.setTypeface(null, Typeface.NORMAL);
                // The text is rewritten, so "Fever" at position 3 becomes "FEVER", and moving back
                // to 1 makes it "fever"; the original mixed case is not restored.
                input.setText(input.getText().toString().toUpperCase());
                break;
            // Position 0 and any other value keep the current style and text.
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
