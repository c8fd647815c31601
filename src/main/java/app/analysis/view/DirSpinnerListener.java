/*
 * Rewrites the row's comment text when a rating is picked: position 1 lowercases it, position 2
 * lowercases and italicises it, and position 3 uppercases it. Any other position leaves the text
 * alone, and an empty comment is never touched.
 */
package app.analysis.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

public class DirSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DirAdapter.DirViewHolder holder;

    public DirSpinnerListener(DirAdapter.DirViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 1) {
            if (TextUtils.isEmpty(holder.commentInput.getText())) {
                return;
            }
            holder.commentInput.setText(holder.commentInput.getText().toString().toLowerCase());

        } else if (position == 2) {
            if (TextUtils.isEmpty(holder.commentInput.getText())) {
                return;
            }
            // The lowercased text is wrapped in i tags and parsed by Html.fromHtml, so "Sharp
            // Pain" becomes an italic "sharp pain" span.
            holder.commentInput.setText(Html.fromHtml("<i>" + holder.commentInput.getText().toString().toLowerCase() + "</i>"));


        } else if (position == 3) {
            if (TextUtils.isEmpty(holder.commentInput.getText())) {
                return;
            }
            holder.commentInput.setText(holder.commentInput.getText().toString().toUpperCase());

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
