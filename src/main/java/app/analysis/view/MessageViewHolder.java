/*
 * Caches the views of a message row so an adapter can fill them without repeated lookups. These
 * are a name label and, for each of a left and a right side, a ScaleRelativeLayout container with
 * its message body and timestamp text.
 */
package app.analysis.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.R;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView leftBody;
    public TextView rightBody;
    public TextView leftTimestamp;
    public TextView rightTimestamp;
    public ScaleRelativeLayout leftLayout;
    public ScaleRelativeLayout rightLayout;

    /**
     * Each lookup assumes the inflated layout contains that id; a missing id leaves its field
     * null.
     */
    public MessageViewHolder(View itemView, Context context) {
        super(itemView);
        nameView = itemView.findViewById(R.id.name);
        leftBody = itemView.findViewById(R.id.message_body_left);
        rightBody = itemView.findViewById(R.id.message_body_right);
        leftTimestamp = itemView.findViewById(R.id.timestamp_left);
        rightTimestamp = itemView.findViewById(R.id.timestamp_right);
        leftLayout = itemView.findViewById(R.id.rl_message_left);
        rightLayout = itemView.findViewById(R.id.rl_message_right);
    }
}
