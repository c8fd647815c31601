/*
 * Builds a read-only grid on screen from data that a CIController produces. The activity creates
 * the controller, asks it to load rows and columns, and gets the results back through the CIView
 * callbacks. Column names become header cells in ll_col_header, and row names become clickable
 * header cells in ll_row_header. The cell lists become one horizontal ScaleLinearLayout per row
 * inside ll_cell, and a totals row is added after them. A progress dialog that cannot be cancelled
 * is shown in onCreate and is dismissed only at the end of onCellsLoaded, so the screen stays
 * blocked until the cells arrive.
 */
package com.valnozo.totality;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.Strings;
import app.listeners.BaseConnectivityActivity;
import app.listeners.ToastClickListener;
import app.util.AppHelper;
import app.util.CIController;
import app.util.CrashHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;
import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.modal.CICell;
import com.valnozo.totality.modal.CIColumn;
import com.valnozo.totality.modal.CIRow;
import com.valnozo.totality.modal.Case;

import java.util.List;

public class ConceptualImageActivity extends BaseConnectivityActivity implements CIController.CIView {


    @BindView(R.id.ll_col_header)
    public ScaleLinearLayout ll_col_header;
    @BindView(R.id.ll_row_header)
    public ScaleLinearLayout ll_row_header;
    @BindView(R.id.ll_cell)
    public ScaleLinearLayout ll_cell;

    /**
     * Created and shown in onCreate. The only dismiss call is in onCellsLoaded.
     */
    public ProgressDialog progressDialog = null;
    public CIController presenter = null;
    /**
     * Used by all three builder callbacks. It is set before the presenter is created, because
     * loading starts right after that.
     */
    public LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // just for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_conceptual_image);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait !");
        progressDialog.setMessage("Analysing Data...");
        // The title is built once from the current patient's name and is not refreshed later.
        setupToolbar("Conceptual Image (" + AppHelper.getCurrentPatient(ConceptualImageActivity.this).getName() + ")", true);
        progressDialog.show();
        inflater = LayoutInflater.from(this);
        // The activity itself is passed as the CIView, so loadRowsAndColumns reports back through
        // the callbacks below, and those callbacks rely on inflater already being set.
        presenter = new CIController(this, this);
        presenter.loadRowsAndColumns();
    }

    @Override
    public void onColumnsLoading() {

    }

    @Override
    public void onColumnsLoaded(List<CIColumn> CIColumns) {
        for (int i = 0; i < CIColumns.size(); i++) {
            String text = CIColumns.get(i).getName();
            // Inflating with no parent drops the layout params of the XML root, which is why
            // explicit WRAP_CONTENT params are set before the view is added.
            View view = inflater.inflate(R.layout.table_view_header_ci, null, false);
            TextView textView = view.findViewById(R.id.tv_header);
            textView.setText(text);
            ScaleRelativeLayout.LayoutParams param = new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(param);
            ll_col_header.addView(view);
        }
    }

    @Override
    public void onRowsLoading() {

    }

    @Override
    public void onRowsLoaded(List<CIRow> CIRows) {
        for (int i = 0; i < CIRows.size(); i++) {
            String text = CIRows.get(i).getName();
            View view = inflater.inflate(R.layout.table_view_row_header_layout_ci, null, false);
            TextView textView = view.findViewById(R.id.tv_header);
            textView.setText(text);
            ScaleRelativeLayout.LayoutParams param = new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(param);
            ll_row_header.addView(view);
            // The listener is put on the inner TextView, not on the inflated root, and it carries
            // the row name that is shown.
            textView.setOnClickListener(new ToastClickListener(this, text));
        }
    }

    @Override
    public void onUpdated() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onCasesLoaded(List<Case> cases) {

    }

    /**
     * Each inner list is drawn as one row of cells, left to right, using the text from
     * getAllCaseInString. One totals row built from totalCountArray is then appended under them.
     */
    @Override
    public void onCellsLoaded(List<List<CICell>> cellsList, int[][] totalCountArray) {
        // The loop bound is size() - 1, so the last inner list of cellsList is not drawn as a row
        // here. The totals row below takes the bottom position.
        for (int i = 0; i < cellsList.size() - 1; i++) {
            List<CICell> cellList = cellsList.get(i);
            LinearLayout linearLayout = new ScaleLinearLayout(this, null);
            ScaleLinearLayout.LayoutParams llParam = new ScaleLinearLayout.LayoutParams(ScaleLinearLayout.LayoutParams.MATCH_PARENT, ScaleLinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(llParam);
            for (int j = 0; j < cellList.size(); j++) {
                String text = cellList.get(j).getAllCaseInString();
                View view = inflater.inflate(R.layout.table_view_cell_ci, null, false);
                TextView textView = view.findViewById(R.id.tv_cell);
                textView.setText(text);
                ScaleRelativeLayout.LayoutParams param = new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(param);
                linearLayout.addView(view);
            }
            ll_cell.addView(linearLayout);
        }
        //show total counts
        LinearLayout linearLayout = new ScaleLinearLayout(this, null);
        ScaleLinearLayout.LayoutParams llParam = new ScaleLinearLayout.LayoutParams(ScaleLinearLayout.LayoutParams.MATCH_PARENT, ScaleLinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(llParam);
        // Exactly four total cells are built, so totalCountArray needs at least two rows of at
        // least four entries each, or indexing throws. For example, totalCountArray[0][2] = 3 and
        // totalCountArray[1][2] = 5 give the third cell "FM - 3" with "DM - 5" on the line below.
        for (int i = 0; i < 4; i++) {
            String text = Strings.newBuilderFrom("FM - ").append(totalCountArray[0][i])
                    .append("\nDM - ").append(totalCountArray[1][i])
                    .toString();
            View view = inflater.inflate(R.layout.table_view_cell_ci, null, false);
            TextView textView = view.findViewById(R.id.tv_cell);
            textView.setText(text);
            ScaleRelativeLayout.LayoutParams param = new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(param);
            linearLayout.addView(view);
        }
        ll_cell.addView(linearLayout);
        // If this callback never runs, the dialog from onCreate stays on screen.
        progressDialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.glossary_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.help) {
            // Opens the glossary fragment at the fixed entry key used for this screen.
            AppHelper.showGlossaryFragment(getSupportFragmentManager(), "g29");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
