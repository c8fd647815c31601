/*
 * Animates the expand arrow of a DirAdapter row on toggle; clicks are not handled here, and the
 * fragment passed in is not kept.
 */
package app.patient;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnozo.totality.fragment.PAPFragment;

import app.analysis.view.DirAdapter;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class PapRotateAnimator implements TreeViewAdapter.OnTreeNodeListener {
    public PapRotateAnimator(PAPFragment fragment) {

    }

    @Override
    public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
        return false;
    }

    @Override
    public void onToggle(boolean expand, RecyclerView.ViewHolder holder) {
        // The holder must be a DirViewHolder; rotationBy is relative, so expand (+90) then
        // collapse (-90) returns the arrow to its start.
        ImageView view = ((DirAdapter.DirViewHolder) holder).arrowView;
        view.animate()
                .rotationBy(expand ? 90 : -90)
                .start();
    }
}
