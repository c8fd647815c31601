package com.valnozo.totality;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseConnectivityActivity;
import app.util.AppHelper;
import app.util.CrashHandler;

import b.k.a.c.c0.d_2;
import b.k.c.o.b_2;
import b.k.c.o.c;
import b.k.c.o.e_2;
import b.k.c.o.s;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;
import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.modal.Therapeutic;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public class TherapeuticProblemActivity extends BaseConnectivityActivity {

    @BindView
    public ScaleLinearLayout ll_cell;

    public LayoutInflater inflater;
    public boolean reloadOnResume = false;
    public HashMap<String, Therapeutic> therapeutics = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_therapeutic_problem);
        ButterKnife.bind(this);
        setupToolbar("Therapeutic Problem Definition (" + AppHelper.getCurrentPatient(this).getName() + ")", true);

        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!sampleCase) {
                    Therapeutic therapeutic = new Therapeutic("", "", "", "", "","");
                    therapeutic.setKey(String.valueOf(therapeutics.size()));

                    // store the new row under its index key
                    e_2 childRef = AppHelper.getTherapeuticProblemRef(TherapeuticProblemActivity.this)
                            .o(String.valueOf(therapeutics.size()));
                    childRef.u(therapeutic, d_2.v(childRef.b_5, null), null);

                    therapeutics.put(String.valueOf(therapeutics.size()), therapeutic);

                    populateTable();

                } else {
                    showToast(AppHelper.accessDeniedMessage);
                }
            }
        });

        inflater = LayoutInflater.from(this);
        populateTable();
    }

    public final void addCell(ScaleLinearLayout linearLayout, Therapeutic therapeutic, int position, int cellPosition, String text, String tag) {

        switch (tag) {

            case "srno":
                linearLayout.setLayoutParams(new ScaleLinearLayout.b_2(
                        ScaleLinearLayout.LayoutParams.MATCH_PARENT, ScaleLinearLayout.LayoutParams.WRAP_CONTENT));

                View view = inflater.inflate(R.layout.table_view_cell_planning_programming_sr_no, null, false);

                TextView tv_text = view.findViewById(R.id.tv_cell);
                if (position < 11) {
                    tv_text.setText(text);
                } else {
                    tv_text.setText("");
                }
                view.setLayoutParams(new ScaleRelativeLayout.b_2(
                        ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(view);

                break;

            case "date": {

                final ScaleRelativeLayout cell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_therapeutic_date, null);
                final EditText et_cell = cell.findViewById(R.id.et_cell);
                et_cell.setText(therapeutic.getDate());
                bindInput(AppHelper.getTherapeuticProblemRef(this).o(therapeutic.getKey())
                        .o(text), et_cell);

                cell.setLayoutParams(new ScaleRelativeLayout.b_2(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(cell);

                break;
            }
            case "no": {

                final ScaleRelativeLayout cell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_therapeutic_no, null);
                final EditText et_cell = cell.findViewById(R.id.et_cell);
                et_cell.setText(therapeutic.getNo());
                bindInput(AppHelper.getTherapeuticProblemRef(this).o(therapeutic.getKey())
                        .o(text), et_cell);

                cell.setLayoutParams(new ScaleRelativeLayout.b_2(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(cell);

                break;
            }

            case "input":

                final ScaleRelativeLayout cell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_therapeutic, null);
                final EditText et_cell = cell.findViewById(R.id.et_cell);

                switch (cellPosition) {

                    case 3:
                        if (therapeutic.getProblem() != null) {
                            et_cell.setText(therapeutic.getProblem());
                            therapeutic.getProblem();
                        }
                        break;

                    case 4:

                        if (therapeutic.getProcess() != null) {
                            et_cell.setText(therapeutic.getProcess());
                            therapeutic.getProcess();
                        }
                        break;

                    case 5:
                        if (therapeutic.getEndpoint() != null) {
                            et_cell.setText(therapeutic.getEndpoint());
                            therapeutic.getEndpoint();
                        }
                        break;

                    case 6:
                        if (therapeutic.getPrecautions() != null) {
                            et_cell.setText(therapeutic.getPrecautions());
                            therapeutic.getPrecautions();
                        }
                        break;
                }

                bindInput(AppHelper.getTherapeuticProblemRef(this).o(therapeutic.getKey())
                        .o(text), et_cell);

                cell.setLayoutParams(new ScaleRelativeLayout.b_2(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(cell);

                break;

        }
    }

    public final void populateTable() {

        ll_cell.removeAllViews();
        therapeutics.clear();
        AppHelper.getTherapeuticProblemRef(this).b(new s() {
            @Override
            public void p(b_2 dataSnapshot) {

                for (b_2 snapshot : dataSnapshot.c()) {
                    Therapeutic obj = b.k.c.o.w.a1.p.a.b(snapshot.a_5.c.getValue(), Therapeutic.class);

                    if (obj != null) {
                        Log.w("getTherapeuticProblem", "key " + snapshot.e() + " is not null");
                        obj.setKey(snapshot.e());
                        therapeutics.put(snapshot.e(), obj);
                    } else {
                        Log.w("getTherapeuticProblem", "key " + snapshot.e() + " is null");
                    }
                }

                reloadOnResume = true;
                for (int position = 0; position < therapeutics.size(); position++) {

                    Therapeutic therapeutic;
                    final ScaleLinearLayout linearLayout;

                    if (therapeutics.containsKey(String.valueOf(position))) {
                        therapeutic = therapeutics.get(String.valueOf(position));

                        if (therapeutic == null) {
                            Log.w("chief", "key  -" + position + " is null");
                            continue;
                        }
                        linearLayout = new ScaleLinearLayout(TherapeuticProblemActivity.this, null);

                    } else {
                        // missing index: create and store an empty row for it
                        Log.w("chief", "key  -" + position + " is not found");
                        therapeutic = new Therapeutic("", "", "", "", "","");
                        therapeutic.setKey(String.valueOf(position));
                        e_2 childRef = AppHelper.getTherapeuticProblemRef(TherapeuticProblemActivity.this).o(String.valueOf(position));
                        childRef.u(therapeutic, d_2.v(childRef.b_5, null), null);
                        linearLayout = new ScaleLinearLayout(TherapeuticProblemActivity.this, null);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    }

                    addCell(linearLayout, therapeutic, position, 0, String.valueOf(position + 1), "srno");
                    addCell(linearLayout, therapeutic, position, 1, "date", "date");
                    addCell(linearLayout, therapeutic, position, 2, "no", "no");
                    addCell(linearLayout, therapeutic, position, 3, "problem", "input");
                    addCell(linearLayout, therapeutic, position, 4, "process", "input");
                    addCell(linearLayout, therapeutic, position, 5, "endpoint", "input");
                    addCell(linearLayout, therapeutic, position, 6, "precautions", "input");

                    ll_cell.addView(linearLayout);
                }

            }

            @Override
            public void n(c databaseError) {

            }
        });
    }

    public final void bindInput(final e_2 ref, final EditText et) {

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ref.t(et.getText().toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (reloadOnResume) {
            populateTable();
        }
    }
}
