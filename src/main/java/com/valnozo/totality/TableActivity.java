/*
 * Builds a repertorization grid for the repertory named by the "rep" extra, with one row per
 * symptom (KentRep) and one column per remedy. onCreate shows a blocking progress dialog and
 * starts a one-time read of that repertory node through TableSectionDataListener. populateTable
 * turns reps into row headers, a de-duplicated remedy list, per-cell grade marks, and per-remedy
 * symptom and totality counts. It then lays the columns out by symptoms covered and hides the
 * dialog. The options menu opens a glossary.
 */
package com.valnozo.totality;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.listeners.BaseConnectivityActivity;
import app.listeners.TableSectionDataListener;
import app.util.AppHelper;
import app.util.CrashHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;
import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.bumptech.glide.Glide;
import com.valnozo.totality.modal.Cell;
import com.valnozo.totality.modal.KentRep;

import java.util.ArrayList;
import java.util.List;

public class TableActivity extends BaseConnectivityActivity {

    /**
     * ll_col_header receives the numbered remedy headers, ll_row_header the row labels, and
     * ll_cell one horizontal layout per entry in cells.
     */
    @BindView(R.id.ll_col_header) public ScaleLinearLayout ll_col_header;
    @BindView(R.id.ll_row_header) public ScaleLinearLayout ll_row_header;
    @BindView(R.id.ll_cell) public ScaleLinearLayout ll_cell;

    /**
     * Set only in onCreate when extras exist; populateTable and addRowHeader both need it and fail
     * if it is still null.
     */
    public LayoutInflater inflater;

    /**
     * Distinct normalized remedy names in first-seen order; position i here is remedy index i in
     * every cells row.
     */
    public List<String> remedies = new ArrayList<>();
    public List<KentRep> subs = new ArrayList<>();
    /**
     * After populateTable: row 0 holds remedy names, row 1 symptoms covered, row 2 totality, and
     * row 3 onward one row per rep in reps order.
     */
    public List<List<Cell>> cells = new ArrayList<>();
    /**
     * Read by populateTable; each entry becomes one symptom row, and its prp_1, prp_2 and prp_3
     * texts decide the grades.
     */
    public List<KentRep> reps = new ArrayList<>();
    public ProgressDialog progressDialog = null;
    /**
     * Default key, replaced by the "rep" extra before the repertory read starts.
     */
    public String disease="general";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_table);
        ButterKnife.bind(this);
        setupToolbar("Repertorization",true);
        progressDialog = new ProgressDialog(this);
        // Not cancellable, so the screen stays blocked until populateTable hides the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait !");
        progressDialog.setMessage("Loading Repertory...");
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            disease = bundle.getString("rep");
            progressDialog.show();
            inflater = LayoutInflater.from(this);
            // Reads the chosen repertory node once; the listener receives this activity. The
            // dialog shown above stays up until populateTable hides it.
            AppHelper.getKentRepRef(this).child(disease).addListenerForSingleValueEvent(new TableSectionDataListener(this));
        }else{
            finish();
            AppHelper.showShortToast(this,"No disease found !");
        }
    }

    /**
     * Needs inflater set and reps filled, and must run once, since it appends to cells, remedies
     * and the layouts. Row headers are added first, in the same order the rows are built: the
     * three summary labels, then one label per rep.
     */
    public static void populateTable(TableActivity ctx){
        ctx.addRowHeader("Name Of Remedy");
        ctx.addRowHeader("Symptoms Covered");
        ctx.addRowHeader("Totality");
        int totality, symptomsCovered;
        List<Cell> prp_remedies = new ArrayList<>();
        List<Cell> prp_totality = new ArrayList<>();
        List<Cell> prp_symptoms_covered = new ArrayList<>();
        // Each rep gets its row header and an empty cells row in the same order, so cells.get(j)
        // matches reps.get(j) until the summary rows are inserted at the front.
        for (int r=0;r<ctx.reps.size();r++){
            KentRep kentRep = ctx.reps.get(r);
            ctx.addRowHeader(kentRep.getSection_sub());
            List<Cell> prpCells = new ArrayList<>();
            ctx.cells.add(prpCells);
            // A grade's name list is read only when that grade's prp text is non-empty.
            if (!TextUtils.isEmpty(kentRep.getPrp_1())){
                for (int i=0;i<kentRep.getList_p1().size();i++){
                    String remedy = kentRep.getList_p1().get(i).trim();
                    if (remedy.isEmpty()) continue;
                    // Normalizes to one leading capital, e.g. " nux VOMICA " trims to "nux VOMICA"
                    // and becomes "Nux vomica", so differently cased copies count as one remedy in
                    // the contains check.
                    String formattedRemedy = remedy.toUpperCase().charAt(0)+remedy.substring(1,remedy.length()).toLowerCase();
                    if (!ctx.remedies.contains(formattedRemedy) && formattedRemedy.length()>0)ctx.remedies.add(formattedRemedy);
                }
            }
            if (!TextUtils.isEmpty(kentRep.getPrp_2())){
                for (int i=0;i<kentRep.getList_p2().size();i++){
                    String remedy = kentRep.getList_p2().get(i).trim();
                    if (remedy.isEmpty()) continue;
                    String formattedRemedy = remedy.toUpperCase().charAt(0)+remedy.substring(1,remedy.length()).toLowerCase();
                    if (!ctx.remedies.contains(formattedRemedy) && formattedRemedy.length()>0)ctx.remedies.add(formattedRemedy);
                }
            }
            if (!TextUtils.isEmpty(kentRep.getPrp_3())){
                for (int i=0;i<kentRep.getList_p3().size();i++){
                    String remedy = kentRep.getList_p3().get(i).trim();
                    if (remedy.isEmpty()) continue;
                    String formattedRemedy = remedy.toUpperCase().charAt(0)+remedy.substring(1,remedy.length()).toLowerCase();
                    if (!ctx.remedies.contains(formattedRemedy) && formattedRemedy.length()>0) ctx.remedies.add(formattedRemedy);
                }
            }
        }
        Log.w("table", "remedy size - " + ctx.remedies.size());
        // Per remedy: add a 1-based column header, then grade it against every rep and total the
        // results.
        for (int i=0;i<ctx.remedies.size();i++){
            String i_val = String.valueOf(i+1);
            View table_col_header = ctx.inflater.inflate(R.layout.table_view_header,null,false);
            TextView tv_header = table_col_header.findViewById(R.id.tv_header);
            tv_header.setText(i_val);
            ScaleRelativeLayout.LayoutParams layoutParams = new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT,ScaleRelativeLayout.LayoutParams.WRAP_CONTENT);
            table_col_header.setLayoutParams(layoutParams);
            ctx.ll_col_header.addView(table_col_header);
            //add remedies at beginning of each cell
            prp_remedies.add(new Cell(String.valueOf(i),ctx.remedies.get(i)));
            totality = 0;
            symptomsCovered = 0;
            // The else-if chain gives each rep at most one grade per remedy, checked prp_1 first,
            // with case-insensitive substring matching on the whole prp text. Example: found in
            // prp_2 of one rep and prp_3 of another gives totality 2+3=5 and symptomsCovered 2;
            // found in both prp_1 and prp_3 of one rep counts only the 1.
            for (int j=0;j<ctx.reps.size();j++){
                String weight = "";
                if (ctx.reps.get(j).getPrp_1().toLowerCase().contains(ctx.remedies.get(i).toLowerCase())){
                    totality++;
                    symptomsCovered++;
                    weight = "grey";
                }
                else if (ctx.reps.get(j).getPrp_2().toLowerCase().contains(ctx.remedies.get(i).toLowerCase())){
                    totality += 2;
                    symptomsCovered++;
                    weight = "blue";
                }
                else if (ctx.reps.get(j).getPrp_3().toLowerCase().contains(ctx.remedies.get(i).toLowerCase())){
                    totality +=3;
                    symptomsCovered++;
                    weight = "red";
                }
                // Row j already holds i entries at this point, so add(i, ...) appends and keeps
                // column i aligned with remedy i. An empty weight marks no match.
                ctx.cells.get(j).add(i, new Cell("prp_" + ctx.reps.get(j).getKr_id(), weight));
            }
            prp_symptoms_covered.add(new Cell("",String.valueOf(symptomsCovered)));
            prp_totality.add(new Cell("",String.valueOf(totality)));
        }
        // Inserting at the front pushes the rep rows to index 3 and up, which is what the i < 3
        // test in the drawing loop relies on.
        ctx.cells.add(0,prp_remedies);
        ctx.cells.add(1,prp_symptoms_covered);
        ctx.cells.add(2,prp_totality);
        // column order: remedies by symptoms covered, highest first; remedies covering none are left out
        int max = 0;
        List<Integer> max_prp_indices = new ArrayList<>();
        // If no remedy covers any symptom, max stays 0, the loop below adds no indices, and no
        // columns are drawn.
        for (int i=0;i<prp_symptoms_covered.size();i++){
            int covered = Integer.valueOf(prp_symptoms_covered.get(i).getData());
            if (covered>max) max=covered;
        }
        // Counts down from max; within a count, indices keep ascending order. Example: covered
        // [2,0,3,2] gives max 3 and order [2,0,3].
        for (int k=max;k!=0;k--){
            for (int i=0;i<prp_symptoms_covered.size();i++){
                if (Integer.valueOf(prp_symptoms_covered.get(i).getData())==k){
                    max_prp_indices.add(i);
                }
            }
        }
        //adding rows
        for (int i=0;i<ctx.cells.size();i++){
            LinearLayout ll_internal_table_cells = new ScaleLinearLayout(ctx,null);
            LinearLayout.LayoutParams params = new ScaleLinearLayout.LayoutParams(ScaleLinearLayout.LayoutParams.MATCH_PARENT, ScaleLinearLayout.LayoutParams.WRAP_CONTENT);
            ll_internal_table_cells.setLayoutParams(params);
            //adding columns
            for (int j : max_prp_indices){
                String val = ctx.cells.get(i).get(j).getData();
                // The three summary rows show their text; rep rows show a grade icon instead.
                if (i < 3){
                    View table_cell = ctx.inflater.inflate(R.layout.table_view_cell,null,false);
                    TextView tv_cell = table_cell.findViewById(R.id.tv_cell);
                    tv_cell.setText(val);
                    ScaleRelativeLayout.LayoutParams layoutParams = new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT,ScaleRelativeLayout.LayoutParams.WRAP_CONTENT);
                    table_cell.setLayoutParams(layoutParams);
                    ll_internal_table_cells.addView(table_cell);
                }else{
                    View table_cell = ctx.inflater.inflate(R.layout.table_view_cell_image,null,false);
                    ImageView iv_cell = table_cell.findViewById(R.id.iv_cell);
                    // grey loads a single tick tinted with R.color.dark by multiplication; an
                    // empty weight matches no branch and leaves the image unloaded.
                    if (val.equals("grey")){
                        Glide.with(ctx).load(R.drawable.ic_one_tick).into(iv_cell);
                        iv_cell.setColorFilter(ContextCompat.getColor(ctx,R.color.dark), PorterDuff.Mode.MULTIPLY);
                    }
                    else if (val.equals("blue")){
                        Glide.with(ctx).load(R.drawable.ic_double_tick).into(iv_cell);
                    }
                    else if (val.equals("red")){
                        Glide.with(ctx).load(R.drawable.ic_triple_tick).into(iv_cell);
                    }
                    ScaleRelativeLayout.LayoutParams layoutParams = new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT,ScaleRelativeLayout.LayoutParams.WRAP_CONTENT);
                    table_cell.setLayoutParams(layoutParams);
                    ll_internal_table_cells.addView(table_cell);
                }
            }
            ctx.ll_cell.addView(ll_internal_table_cells);
            // Sits inside the row loop; cells always holds at least the three summary rows, so the
            // dialog is hidden at least once.
            ctx.progressDialog.hide();
        }
    }

    /**
     * Appends one label to ll_row_header; tapping it shows the full value in a short toast.
     */
    public final void addRowHeader(String value){
        View table_row = inflater.inflate(R.layout.table_view_row_header_layout,null,false);
        final TextView tv_header = table_row.findViewById(R.id.tv_header);
        tv_header.setText(value);
        ScaleRelativeLayout.LayoutParams layoutParams = new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT);
        table_row.setLayoutParams(layoutParams);
        ll_row_header.addView(table_row);
        tv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.showShortToast(TableActivity.this,value);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.glossary_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // help opens the glossary fragment under the tag g1; any other item goes to the
        // superclass.
        switch (item.getItemId()){
            case R.id.help:
                AppHelper.showGlossaryFragment(getSupportFragmentManager(),"g1");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
