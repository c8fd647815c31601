/*
 * Turns the children of one PAP tree node into TreeNodes appended to the given list, reading each
 * child's name and its input, select and radio flags with defaults of empty and false. A radio
 * child collects its list children as single-choice options and is not descended into. Any other
 * child with a list gets an empty child list and a new single-value read whose parser, one level
 * deeper, fills that list. The fragment's list is refreshed after each leaf and radio node and
 * once more when the snapshot is done, so the tree fills in as the nested reads arrive.
 */
package app.patient;

import android.text.TextUtils;
import android.util.Log;

import com.valnozo.totality.fragment.PAPFragment;
import com.valnozo.totality.modal.Dir;

import java.util.ArrayList;
import java.util.List;

import app.util.AppHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import tellh.com.recyclertreeview_lib.TreeNode;

public class PapListParser implements ValueEventListener {
    public final PAPFragment fragment;
    /**
     * Depth given to every Dir built here; nested parsers receive level + 1.
     */
    public final int level;
    public final List list;

    public PapListParser(PAPFragment fragment, int level, List list) {
        this.fragment = fragment;
        this.level = level;
        this.list = list;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing or childless snapshot adds nothing but still reaches the final refresh.
        if (dataSnapshot.exists() && dataSnapshot.hasChildren()) {
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                String name = "";
                if (snapshot.child("name").exists()) {
                    name = (String) snapshot.child("name").getValue();
                    if (TextUtils.isEmpty(name))
                        name = "";
                }
                boolean input = false;
                if (snapshot.child("input").exists()) {
                    Boolean aBoolean = (Boolean) snapshot.child("input").getValue();
                    if (aBoolean != null)
                        input = aBoolean;
                }
                boolean select = false;
                if (snapshot.child("select").exists()) {
                    Boolean aBoolean = (Boolean) snapshot.child("select").getValue();
                    if (aBoolean != null)
                        select = aBoolean;
                }
                boolean radio = false;
                if (snapshot.child("radio").exists()) {
                    Log.w("hyhy", "radio - exist = " + snapshot.getRef().toString());
                    Boolean aBoolean = (Boolean) snapshot.child("radio").getValue();
                    if (aBoolean != null)
                        radio = aBoolean;
                }
                // Full URL of the child's reference, stored in the Dir and later used to rebuild
                // the reference for the nested read.
                String path = snapshot.getRef().toString();
                try {
                    TreeNode node;
                    Dir dir = new Dir(path, name, select, radio, input, level);
                    if (radio) {
                        Log.w("hyhy", "radio - true");
                        // Radio options are flat Dirs with all flags false at the parent's level,
                        // built from list/<child>/name; their own list children are not read.
                        ArrayList<Dir> choices = new ArrayList<>();
                        // radio
                        for (DataSnapshot choiceSnapshot : snapshot.child("list").getChildren()) {
                            String choiceName = "";
                            if (choiceSnapshot.child("name").exists()) {
                                choiceName = (String) choiceSnapshot.child("name").getValue();
                                if (TextUtils.isEmpty(choiceName))
                                    choiceName = "";
                            }
                            String choicePath = choiceSnapshot.getRef().toString();
                            Log.w("hyhy", "radio - name -" + choiceName + "  path - " + choicePath);
                            choices.add(new Dir(choicePath, choiceName, false, false, false, level));
                        }
                        Log.w("hyhy", "radio - list size -" + choices.size());
                        dir.setSingleChoose(choices);
                        node = new TreeNode<>(dir);
                        this.list.add(node);
                        PAPFragment.refreshList(fragment);
                        // Skips the shared add and list handling below, since the radio node has
                        // already been added.
                        continue;
                    }else {
                        node = new TreeNode<>(dir);
                    }
                    this.list.add(node);

                    if (snapshot.child("list").exists()) {
                        node.setChildList(new ArrayList());
                        Log.w("pap", "list exist name - " + name + " path - " + path);
                        // This read is asynchronous: the nested parser appends into this node's
                        // child list after the current call has returned.
                        AppHelper.database.getReferenceFromUrl(path).child("list").addListenerForSingleValueEvent(new PapListParser(fragment, level + 1, node.getChildList()));
                    } else {
                        PAPFragment.refreshList(fragment);
                    }

                } catch (Exception e) {
                    // An exception while building this node is logged with its name and path, and
                    // the loop moves on to the next child.
                    Log.w("pap", "error    name - " + name + " path - " + path +
                            " - " + e.getMessage());
                }
            }
        }
        PAPFragment.refreshList(fragment);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
