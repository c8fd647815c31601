/*
 * Opens LSTMentalStateActivity for one entry. It passes the fragment's sectionKey as "type" and
 * the path fixed at construction as "path".
 */
package app.patient;

import android.content.Intent;
import android.view.View;

import com.valnozo.totality.LSTMentalStateActivity;
import com.valnozo.totality.fragment.LSTFragment;

public class LstMentalStateOpener implements View.OnClickListener {
    public final LSTFragment fragment;
    public final String path;

    public LstMentalStateOpener(LSTFragment lstFragment, String path) {
        this.fragment = lstFragment;
        // The path is captured once, so each row's listener keeps the path it was created with.
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.context, LSTMentalStateActivity.class);
        intent.putExtra("type", this.fragment.sectionKey);
        intent.putExtra("path", this.path);
        this.fragment.context.startActivity(intent);
    }
}
