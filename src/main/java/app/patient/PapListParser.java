package app.patient;

import android.text.TextUtils;
import android.util.Log;

import com.valnozo.totality.fragment.PAPFragment;
import com.valnozo.totality.modal.Dir;

import java.util.ArrayList;
import java.util.List;

import app.util.AppHelper;

public class PapListParser implements b.k.c.o.s {
    public final PAPFragment fragment;
    public final int level;
    public final List list;

    public PapListParser(PAPFragment fragment, int level, List list) {
        this.fragment = fragment;
        this.level = level;
        this.list = list;
    }

    @Override
    public void p(b.k.c.o.b_2 dataSnapshot) {
        if (dataSnapshot.b() && dataSnapshot.h()) {
            for (b.k.c.o.b_2 snapshot : dataSnapshot.c()) {
                String name = "";
                if (snapshot.a("name").b()) {
                    name = (String) snapshot.a("name").f();
                    if (TextUtils.isEmpty(name))
                        name = "";
                }
                boolean input = false;
                if (snapshot.a("input").b()) {
                    Boolean aBoolean = (Boolean) snapshot.a("input").f();
                    if (aBoolean != null)
                        input = aBoolean;
                }
                boolean select = false;
                if (snapshot.a("select").b()) {
                    Boolean aBoolean = (Boolean) snapshot.a("select").f();
                    if (aBoolean != null)
                        select = aBoolean;
                }
                boolean radio = false;
                if (snapshot.a("radio").b()) {
                    Log.w("hyhy", "radio - exist = " + snapshot.b_5.toString());
                    Boolean aBoolean = (Boolean) snapshot.a("radio").f();
                    if (aBoolean != null)
                        radio = aBoolean;
                }
                String path = snapshot.b_5.toString();
                try {
                    p.a.a.b_2 add;
                    Dir dir = new Dir(path, name, select, radio, input, level);
                    if (radio) {
                        Log.w("hyhy", "radio - true");
                        ArrayList<Dir> list = new ArrayList<>();
                        // radio
                        for (b.k.c.o.b_2 s : snapshot.a("list").c()) {
                            String t = "";
                            if (s.a("name").b()) {
                                t = (String) s.a("name").f();
                                if (TextUtils.isEmpty(t))
                                    t = "";
                            }
                            String p = s.b_5.toString();
                            Log.w("hyhy", "radio - name -" + t + "  path - " + p);
                            list.add(new Dir(p, t, false, false, false, level));
                        }
                        Log.w("hyhy", "radio - list size -" + list.size());
                        dir.setSingleChoose(list);
                        add = new p.a.a.b_2<>(dir);
                        this.list.add(add);
                        PAPFragment.refreshList(fragment);
                        continue;
                    }else {
                        add = new p.a.a.b_2<>(dir);
                    }
                    this.list.add(add);

                    if (snapshot.a("list").b()) {
                        add.d = new ArrayList();
                        Log.w("pap", "list exist name - " + name + " path - " + path);
                        AppHelper.database.d(path).o("list").b(new PapListParser(fragment, level + 1, add.d));
                    } else {
                        PAPFragment.refreshList(fragment);
                    }

                } catch (Exception e) {
                    Log.w("pap", "error    name - " + name + " path - " + path +
                            " - " + e.getMessage());
                }
            }
        }
        PAPFragment.refreshList(fragment);
    }

    @Override
    public void n(b.k.c.o.c databaseError) {
    }
}
