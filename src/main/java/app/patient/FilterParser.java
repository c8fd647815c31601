package app.patient;

import android.util.Log;

import app.text.Strings;

import com.valnozo.totality.fragment.FilterFragment;
import com.valnozo.totality.modal.AppliedFilter;

public class FilterParser implements b.h.a.b.e_2 {
    public FilterParser(FilterFragment filterFragment) {
    }

    @Override
    public Object a(Object o) {
        b.k.c.o.b_2 dataSnapshot = (b.k.c.o.b_2) o;
        String filter = (String) dataSnapshot.a("filter").f();
        Log.w("vfilter", Strings.newBuilderFrom("key - ").append(dataSnapshot.e()).append("  filter - ").append(filter).toString());
        return (AppliedFilter) b.k.c.o.w.a1.p.a.b(dataSnapshot.a_5.c.getValue(), AppliedFilter.class);
    }
}
