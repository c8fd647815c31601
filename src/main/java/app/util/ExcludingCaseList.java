package app.util;

import java.util.HashSet;
import java.util.Set;

// Snapshot list that ignores children whose keys are in the excluded set
public class ExcludingCaseList extends b.h.a.b.b_2 {

    public Set<String> excluded = new HashSet<>();

    public ExcludingCaseList(b.k.c.o.m_2 ref, b.h.a.b.e_2 parser) {
        super(ref,parser);
    }

    @Override
    public void c(b.k.c.o.b_2 snapshot, String previousChild) {
        if (!this.excluded.contains(snapshot.e())) {
            if (this.excluded.contains(previousChild))
                previousChild=null;

            super.c(snapshot,previousChild);
        }

    }

    @Override
    public void g(b.k.c.o.b_2 snapshot, String previousChild) {
        if (!this.excluded.contains(snapshot.e())) {
            if (this.excluded.contains(previousChild))
                previousChild=null;

            super.g(snapshot, previousChild);
        }
    }

    @Override
    public void i(b.k.c.o.b_2 snapshot) {
        if (!this.excluded.contains(snapshot.e())) {
            int index = this.F(snapshot.e());
            g.remove(index);
            x(b.h.a.a.d_2.REMOVED, snapshot, index, -1);
        }
    }
    @Override
    public void k(b.k.c.o.b_2 snapshot, String previousChild) {
        if (!this.excluded.contains(snapshot.e())) {
            if (this.excluded.contains(previousChild))
                previousChild=null;

            super.k(snapshot, previousChild);
        }
    }
}
