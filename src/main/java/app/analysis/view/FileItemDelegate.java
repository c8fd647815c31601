/*
 * Binds tree nodes that hold File content to rows of the item_file layout, showing the file name.
 * The tree view library calls provideViewHolder for each inflated row and bindView with the node
 * at each position.
 */
package app.analysis.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.File;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class FileItemDelegate extends TreeViewBinder {
    @Override
    public RecyclerView.ViewHolder provideViewHolder(View v) {
        return new FileViewHolder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, TreeNode item) {
        FileViewHolder fileHolder = (FileViewHolder) viewHolder;
        // The node content is cast to File, so this binder must only serve nodes that carry File
        // objects.
        File file = (File) item.getContent();
        fileHolder.nameView.setText(file.name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_file;
    }

    public class FileViewHolder extends TreeViewBinder.ViewHolder {
        public TextView nameView;
        public FileViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.tv_name);
        }
    }
}
