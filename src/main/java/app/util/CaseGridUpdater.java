/*
 * Turns a one-time read of the cases node into the ordered case list and the row-by-column grid
 * held by CIController. FilterApplyCallback clears state.cases and state.caseKeys before attaching
 * this listener, so the loop here only appends. When a filter is applied, the list is reordered by
 * several stable passes, then written back into state.cases, with caseKeys rebuilt to stay
 * index-aligned. Each case is then tested against every row and counted in the first column whose
 * key its step data contains, filling state.cells and state.dimensions for the listener.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.valnozo.totality.modal.Case;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

public class CaseGridUpdater implements ValueEventListener {

    public final CIController state;

    public CaseGridUpdater(CIController ciController) {
        state = ciController;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {

            Case cCase = postSnapshot.getValue(Case.class);
            if (cCase != null) {
                cCase.setCaseKey(postSnapshot.getKey());
                // Key events and cases not yet analysed never enter the list, so they reach
                // neither the listener nor the grid.
                if (!cCase.isKeyEvent() && cCase.isAnalysed()) {
                    state.cases.add(cCase);
                    state.caseKeys.add(postSnapshot.getKey());
                }
            }
        }

        ArrayList<Case> store = new ArrayList<>(state.cases);
        if (state.appliedFilter!=null){
            // Cases containing a filter step are moved to the front, last step first
            String[] stepLists = state.appliedFilter.getFilter().split(",");
            // Each pass is a stable partition on one filter step, run from the last step down to
            // index 1; index 0 is not visited. The earliest step visited is applied last and so
            // sorts first. For filter "a,b,c", passes on c then b give: cases with b and c, then b
            // only, then c only, then neither.
            for (int j = stepLists.length-1; j >0 ; j--) {

                ArrayList<Case> dumpList = new ArrayList<>();

                {
                    int z_count=0;
                    for (int i = 0; i < store.size(); i++) {
                        Log.w("stepListString","name - "+store.get(i).getName()+"\ndata - "+store.get(i).getStepListData().toString());

                        if (store.get(i).getStepListData().contains(stepLists[j])){

                            // z_count marks the end of the matching block, so matches keep their
                            // current relative order at the front.
                            dumpList.add(z_count,store.get(i));
                            z_count++;
                            Log.w("filterx","name - "+stepLists[j]+"  isContain - true "+" data - "+store.get(i).getName());
                            Log.w("filter78","name - "+stepLists[j]+" data at first "+store.get(i).getName());
                        }
                        else {
                            dumpList.add(dumpList.size(),store.get(i));
                            Log.w("filter78","name - "+stepLists[j]+" data at last "+store.get(i).getName());
                        }
                    }
                }

                store=new ArrayList<>(dumpList);
            }




            // Within a group of equal step data: upper case names first, then mixed case, then lower case
            int lvl_1_index=0,lvl_2_index=0,lvl_3_index=0;
            String previous_data="";
            ArrayList<Case> store2=new ArrayList<>();
            for (int i = 0; i < store.size(); i++) {
                String current_data=store.get(i).getStepListData().join(",");

                Log.w("lvl", "\n\n========================================================================");
                // Only consecutive cases with equal joined step data form one group. A change of
                // data resets the three counters, so equal groups that are not adjacent are
                // ordered separately.
                if (TextUtils.equals(current_data,previous_data)){
                    Log.w("lvl","\ndata matched " +
                            "\nnew - "+current_data +
                            "\nprev - "+previous_data+"\n"+ store.get(i).getName());
                }else {
                    lvl_1_index = 0;
                    lvl_2_index = 0;
                    lvl_3_index = 0;
                    Log.w("lvl","\ndata not matched " +
                            "\nnew - "+current_data +
                            "\nprev - "+previous_data+"\n"+ store.get(i).getName());
                }

                int currentLevel=0;
                // A name with no letters equals its upper-case form and so counts as level 1.
                if (TextUtils.equals(store.get(i).getName(),store.get(i).getName().toUpperCase())){
                    currentLevel=1;
                    lvl_1_index++;
                }else if (TextUtils.equals(store.get(i).getName(),store.get(i).getName().toLowerCase())){
                    currentLevel=3;
                    lvl_3_index++;
                }else {
                    currentLevel=2;
                    lvl_2_index++;
                }

                Log.w("lvl" ,"\n\ncurrentLevel - "+currentLevel+"\nlvl_1_index - "+lvl_1_index+"\nlvl_2_index - "+lvl_2_index+"\nlvl_3_index - "+lvl_3_index);

                {
                    // Each counter is the size of its level within the current group, which sits
                    // at the end of store2. Level 1 goes before the level 2 and 3 entries, level 2
                    // before the level 3 ones, and level 3 at the end. For bob, ANN, Cal, DON in
                    // one group: bob gives [bob]; ANN at 1-1=0 gives [ANN, bob]; Cal at 2-1=1
                    // gives [ANN, Cal, bob]; DON at 3-2=1 gives [ANN, DON, Cal, bob].
                    int index=0;
                    if (currentLevel==1)
                        index=store2.size()-(lvl_2_index+lvl_3_index);
                    else if (currentLevel==2)
                        index=store2.size()-lvl_3_index;
                    else if (currentLevel==3)
                        index=store2.size();

                    store2.add(index,store.get(i));
                }
                previous_data=current_data;
            }
            store=new ArrayList<>(store2);


            // This last pass runs only for the default filter keyed "Chronic" and reorders the
            // already level-sorted list once more.
            if (state.appliedFilter.isDefaultFilter() &&
                    state.appliedFilter.getDefaultFilterKey().equals("Chronic")){

                // Other cases first, then common ("g9-c1") cases, SFFT cases last
                int common_index=0,other_index=0;
                ArrayList<Case> chronic_store = new ArrayList<>();
                for (int j = 0; j < store.size(); j++) {

                    boolean isCommon = (store.get(j).getStepListData().indexOf("g9-c1")>=0);

                    // SFFT is checked first, so an SFFT case holding the "g9-c1" step still goes
                    // last. Both counters keep each group in incoming order: others fill positions
                    // 0 to other_index-1, and commons follow them.
                    if (store.get(j).isSfft()){
                        chronic_store.add(store.get(j));
                    }else if (isCommon){
                        chronic_store.add(other_index+common_index,store.get(j));
                        common_index++;
                    }else {
                        chronic_store.add(other_index,store.get(j));
                        other_index++;
                    }
                    Log.w("jay","\n\nname - "+store.get(j).getName()+"\nisCommon - "+isCommon+"("+common_index+")"+"\nindex - "+chronic_store.size());

                }
                store = new ArrayList<>(chronic_store);
            }



            // Every pass keeps all elements, so store is as long as state.cases. Collections.copy,
            // which throws if the destination is shorter, therefore overwrites the list in place.
            Collections.copy(state.cases,store);
            // Keys are rebuilt from the reordered cases so that caseKeys.get(i) stays the key of
            // cases.get(i).
            state.caseKeys.clear();

            for (Case cCase : state.cases)
                state.caseKeys.add(cCase.getCaseKey());
        }

        // Without an applied filter, cases reach the listener in load order.
        state.listener.onCasesLoaded(state.cases);
        state.listener.onReset();

        // A case may match several rows; it is placed and counted once for each row it matches.
        for (int i = 0; i < state.cases.size(); i++) {

            for (int j = 0; j < state.rows.size(); j++) {

                boolean mix = false;
                StringList data=state.cases.get(i).getStepListData();

                //validate row exclude field
                if (!TextUtils.isEmpty(state.rows.get(j).getExclude())){
                    for (String exclude : state.rows.get(j).getExcludeData()) {
                        if (data.contains(exclude)){
                            mix = true;
                            break;
                        }
                    }
                    //If there is exclude value then validation will end
                    if (mix)
                        continue;
                }

                //CI match algorithm

                //Count of matched include items
                int valid=0;
                // A row with no include items leaves both valid and the size at 0, so it matches
                // every case that passed the exclude check.
                for (int k = 0; k < state.rows.get(j).getIncludeData().size(); k++) {

                    String targetString = state.rows.get(j).getIncludeData().get(k);
                    if (TextUtils.isEmpty(targetString))
                        continue;

                    // Colon-separated alternatives count as one include item: "a:b" is met when
                    // either a or b is in the data. So for items "a:b" and "c", data holding b and
                    // c gives valid 2 of 2.
                    String[] sequentialTarget = targetString.split(":");

                    if (sequentialTarget.length > 0){
                        boolean isMatched = false;
                        for (int i1 = 0; i1 < sequentialTarget.length; i1++) {
                            String _target = sequentialTarget[i1];
                            if (!TextUtils.isEmpty(_target) && data.contains(_target)){
                                isMatched = true;
                                break;
                            }
                        }
                        if (isMatched)
                            valid++;
                    }else {

                        if (data.indexOf(targetString) >= 0)
                            valid++;
                    }
                }

                //mix is true if all include items matched
                mix = (valid == state.rows.get(j).getIncludeData().size());

                if (!mix)
                    continue;

                data=state.cases.get(i).getStepListData();
                // Columns are tried in list order and the first whose key is in the data wins, so
                // a case lands in at most one column per row.
                int step_column_index = -1;
                for (int l = 0; l < state.columns.size(); l++) {

                    if (data.contains(state.columns.get(l).getKey())){
                        step_column_index = l;
                        break;
                    }
                }

                // These row positions are fixed indexes into state.rows: rows 8 and 9 keep only
                // SFFT cases and row 15 only non-SFFT cases, overriding the include result. This
                // depends on the order in which rows were loaded.
                if (j == 8 || j == 9)
                    mix = state.cases.get(i).isSfft();
                else if (j == 15)
                    mix = !state.cases.get(i).isSfft();

                if (!mix || step_column_index==-1)
                    continue;

                Log.w("addCell", "row - " + j + "   col - " + step_column_index+"  data - "+state.cases.get(i).getName());

                // The size guard skips the cell when the grid has fewer rows than state.rows, yet
                // the dimension counts below are still raised.
                if (state.cells.size() > j)
                    state.cells.get(j).get(step_column_index).getCaseList().add(state.cases.get(i));

                // Per column, dimensions[0] counts only matches in rows 0 and 1. dimensions[1]
                // counts matches in all rows, once per row a case matches.
                if (j < 2)
                    state.dimensions[0][step_column_index]++;

                state.dimensions[1][step_column_index]++;

            }
        }

        state.listener.onCellsLoaded(state.cells, state.dimensions);
    }

    /**
     * Read failures are ignored: no listener callback runs and the grid is not reported.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
