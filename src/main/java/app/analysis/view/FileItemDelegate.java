package app.analysis.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.File;

public class FileItemDelegate extends p.a.a.d_2 {
    @Override
    public RecyclerView.d0 b(View v) {
        return new FileViewHolder(v);
    }

    @Override
    public void a(RecyclerView.d0 viewHolder, int position, p.a.a.b_2 item) {
        FileViewHolder fileHolder = (FileViewHolder) viewHolder;
        File file = (File) item.c;
        fileHolder.nameView.setText(file.name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_file;
    }

    public class FileViewHolder extends p.a.a.d_2.a {
        public TextView nameView;
        public FileViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.tv_name);
        }
    }
}
