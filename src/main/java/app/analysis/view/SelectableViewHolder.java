/*
 * Caches the name label and checkbox of a selectable list row, found once when the holder is built
 * so binding need not search the view tree again.
 */
package app.analysis.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnozo.totality.R;

public class SelectableViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public CheckBox checkBox;

    public SelectableViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.name);
        checkBox = itemView.findViewById(R.id.check);
    }
}
