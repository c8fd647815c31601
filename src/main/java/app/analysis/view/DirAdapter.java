/*
 * Binds each node of a directory tree to a row where the user can tick the directory, add
 * comment-and-rating records for it and see the records already stored. bindView reads the node's
 * Dir, sizes and indents the row, and works out the relative path and database reference the
 * holder uses. It then calls DirViewHolder.loadRecords and attaches the checkbox, spinner and
 * add-button listeners. The holder is the state those listeners share: its inputs, selectedIndex,
 * selectedDir, dirPath and mainRef. loadRecords fills the row asynchronously, so a recycled holder
 * uses loadCount to drop replies meant for an earlier binding.
 */
package app.analysis.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;
import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Dir;
import com.valnozo.totality.modal.PAPEntry;
import com.valnozo.totality.utils.MyListView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class DirAdapter extends TreeViewBinder {

    public boolean useCustomPath;
    public String basePath;

    public DirAdapter(String userType, boolean useCustomPath, String basePath) {
        this.basePath = basePath;
        this.useCustomPath = useCustomPath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dir;
    }

    @Override
    public RecyclerView.ViewHolder provideViewHolder(final View view) {
        return new DirViewHolder(view);
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder h, final int pos, final TreeNode item) {
        final DirViewHolder holder = (DirViewHolder) h;

        // Rows are recycled, so the arrow is reset before it is turned 90 degrees for expanded
        // nodes.
        holder.arrowView.setRotation(0);
        holder.arrowView.setImageResource(R.drawable.ic_keyboard_arrow_right_black_18dp);

        int rotation = item.isExpand() ? 90 : 0;
        holder.arrowView.setRotation(rotation);

        final Dir dir = (Dir) item.getContent();
        holder.nameView.setText(dir.name);

        if (item.isLeaf()) {
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }

        // Row width shrinks by a tenth per tree level. With 1000 px left after the 10 dp margin,
        // level 0 gets 1000 px and level 2 gets 800 px; level must stay below 10 for the width to
        // stay positive.
        float width = holder.context.getResources().getDisplayMetrics().widthPixels - AppHelper.dpToPx(10);
        float v = (float) 1 - ((float) dir.level) / 10;
        int w = (int) (width * v);

        holder.papLayout.setLayoutParams(new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT));

        Log.w("name " + dir.name + "papbind", "position - " + pos + " getAdapterPosition - " + holder.getAdapterPosition() + " getLayoutPosition - " + holder.getLayoutPosition());

        // dirPath is dir.path with the root reference's URL prefix removed, so dir.path must begin
        // with that URL; a shorter path makes substring throw.
        String path = dir.path;
        // With a custom path, records are read from and written under the reference for basePath;
        // otherwise they go under AppHelper.getPapRef.
        if (useCustomPath) {
            holder.dirPath = path.substring(AppHelper.database.getReference().toString().length());
            holder.mainRef = AppHelper.database.getReferenceFromUrl(basePath);
        } else {
            holder.dirPath = path.substring(AppHelper.database.getReference().toString().length());
            holder.mainRef = AppHelper.getPapRef(holder.context);
        }

        // Radio rows get a fresh DirRadioAdapter over the node's single-choice options; other rows
        // hide the list.
        if (dir.radio) {
            holder.radioList.setVisibility(View.VISIBLE);
            DirRadioAdapter adapter = new DirRadioAdapter(holder, holder.context, R.layout.item_radio, R.id.text, dir.getSingleChoose(), dir);
            holder.radioList.setAdapter(adapter);
        } else {
            holder.radioList.setVisibility(View.GONE);
        }
        // a recycled row starts unchecked and closed until its own records load
        holder.checkBox.setChecked(false);
        holder.commentLayout.setVisibility(View.GONE);
        holder.recordLayout.setVisibility(View.GONE);
        // mainRef and dirPath must already be set above, because the query uses both.
        holder.loadRecords();

        // These listeners are attached after the reset to unchecked, and each one captures this
        // binding's dir.
        holder.checkBox.setOnCheckedChangeListener(new DirCheckedListener(holder, dir));
        holder.ratingSpinner.setOnItemSelectedListener(new DirSpinnerListener(holder));
        holder.addButton.setOnClickListener(new AddRecordClickListener(holder, dir));
    }

    /**
     * Holds the row's views together with per-row state shared by the listeners: the record target
     * (dirPath, mainRef) and the radio choice (selectedIndex, selectedDir).
     */
    public static class DirViewHolder extends TreeViewBinder.ViewHolder {

        public ImageView arrowView;
        public TextView nameView;
        public LinearLayout papLayout;
        public MaterialCheckBox checkBox;
        public EditText commentInput;
        public Spinner ratingSpinner;
        public MyListView radioList;

        public Button addButton;
        public ScaleLinearLayout commentLayout;
        public ScaleLinearLayout recordLayout;
        public String dirPath;
        public Context context;
        public LayoutInflater inflater;
        public DatabaseReference mainRef;
        public ArrayAdapter<String> ratingAdapter;
        public int selectedIndex = 0;
        public Dir selectedDir;
        /** Number of record loads started; only the latest one fills the row. */
        public int loadCount = 0;

        public DirViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            arrowView = itemView.findViewById(R.id.iv_arrow);
            nameView = itemView.findViewById(R.id.tv_name);
            papLayout = itemView.findViewById(R.id.ll_pap);
            checkBox = itemView.findViewById(R.id.checkbox);
            commentInput = itemView.findViewById(R.id.et_comment);
            ratingSpinner = itemView.findViewById(R.id.spinner_rating);
            radioList = itemView.findViewById(R.id.radioList);
            addButton = itemView.findViewById(R.id.btn_add);
            commentLayout = itemView.findViewById(R.id.ll_comment);
            recordLayout = itemView.findViewById(R.id.ll_record);

            inflater = LayoutInflater.from(context);

            // The spinner entries come from the rating string array; AddRecordClickListener
            // rejects the entry at position 0 as no rating.
            final String[] ratings = context.getResources().getStringArray(R.array.rating);

            ratingAdapter = new ArrayAdapter<>(context, R.layout.item_spinner, R.id.text1, ratings);

            ratingSpinner.setAdapter(ratingAdapter);
        }

        /**
         * Clears the drawn records and runs one single-value query for the children of mainRef
         * whose recordKey equals dirPath. It then inflates one item_record view for each entry.
         */
        public void loadRecords() {
            recordLayout.removeAllViews();
            // Each call takes a new number. The reply compares that number with loadCount and
            // drops itself if a later call for this holder has started.
            final int load = ++loadCount;

            mainRef.orderByChild("recordKey").equalTo(dirPath).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (load != loadCount)
                        return;

                    Log.w("pap", "main - " + dataSnapshot.getKey());

                    // When nothing matches, the row keeps the closed, unchecked state that
                    // bindView set.
                    if (dataSnapshot.exists()) {
                        Iterable<DataSnapshot> childSnapshot = dataSnapshot.getChildren();

                        for (DataSnapshot snapshot : childSnapshot) {
                            Log.w("pap", "child - " + snapshot.getKey());

                            final PAPEntry entry = snapshot.getValue(PAPEntry.class);
                            if (entry != null) {
                                entry.setKey(snapshot.getKey());
                                // Finding any entry ticks the checkbox, which also fires
                                // DirCheckedListener, and opens both the comment area and the
                                // record area.
                                checkBox.setChecked(true);
                                commentLayout.setVisibility(View.VISIBLE);
                                recordLayout.setVisibility(View.VISIBLE);

                                View view = inflater.inflate(R.layout.item_record, null, false);

                                TextView comment = view.findViewById(R.id.tv_comment);
                                TextView rating = view.findViewById(R.id.tv_rating);

                                comment.setText(entry.data);
                                // A rating of 0 hides the rating text. Each record view is freshly
                                // inflated, so its visibility never needs resetting.
                                if (entry.rating != 0) {
                                    rating.setText("" + entry.rating);
                                } else {
                                    rating.setVisibility(View.GONE);
                                }
                                view.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                                recordLayout.addView(view);

                            }

                        }


                    } else {
                        Log.w("pap", "not exist");

                    }
                }

                // A failed or denied query leaves the row cleared, with no records shown.
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }

        /**
         * Sets selectedDir to the option at selectedIndex, but only while the checkbox is ticked;
         * while it is unticked the previous selectedDir stays. While selectedIndex is still 0, the
         * first option is taken.
         */
        public void selectChoice(Dir dir) {
            if (checkBox.isChecked()) {
                selectedDir = (Dir) dir.getSingleChoose().get(selectedIndex);
            }
        }
    }
}
