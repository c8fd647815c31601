// Stand-in for TreeViewAdapter (TellH RecyclerTreeView, not served): see README.
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {

        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<TreeNode> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> viewBinders;
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            addVisible(nodes, displayNodes);
        }
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    public void refresh(List<TreeNode> treeNodes) {
        displayNodes.clear();
        addVisible(treeNodes, displayNodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final RecyclerView.ViewHolder holder = binderFor(viewType).provideViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggle(displayNodes.get(position), holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows get no indentation here, unlike the library's adapter, which pads each row by its
        // node's depth; this adapter also has no setPadding or collapseAll.
        TreeNode node = displayNodes.get(position);
        binderFor(node.getContent().getLayoutId()).bindView(holder, position, node);
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        throw new IllegalStateException("No TreeViewBinder for layout " + layoutId);
    }

    private void toggle(TreeNode node, RecyclerView.ViewHolder holder) {
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) {
            return;
        }
        if (node.isLeaf()) {
            return;
        }
        int start = displayNodes.indexOf(node) + 1;
        if (node.isExpand()) {
            int count = countVisible(node.getChildList());
            displayNodes.subList(start, start + count).clear();
            node.toggle();
            notifyItemRangeRemoved(start, count);
        } else {
            node.toggle();
            List<TreeNode> children = new ArrayList<>();
            addVisible(node.getChildList(), children);
            displayNodes.addAll(start, children);
            notifyItemRangeInserted(start, children.size());
        }
        if (onTreeNodeListener != null) {
            onTreeNodeListener.onToggle(node.isExpand(), holder);
        }
    }

    private static void addVisible(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            out.add(node);
            if (node.isExpand()) {
                addVisible(node.getChildList(), out);
            }
        }
    }

    private static int countVisible(List<TreeNode> nodes) {
        int count = 0;
        for (TreeNode node : nodes) {
            count += 1 + (node.isExpand() ? countVisible(node.getChildList()) : 0);
        }
        return count;
    }
}
