package com.valnozo.totality.adapter;

import android.util.Log;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import b.h.a.a.b_2;
import b.h.a.b.c;
import b.h.a.b.d_2;

import e.o.f_2;
import e.o.g_2;
import e.o.h_2;
import e.o.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.d0> extends RecyclerView.g_2<VH> implements b_2, f_2, Filterable {
    public boolean keepCopy;
    public SnapshotFilter snapshotFilter;
    public final List<T> items;
    public final List<T> allItems;

    public final d_2<T> snapshots;

    public FirebaseRecyclerAdapter(c<T> options, boolean keepCopy) {
        snapshots = options.a;
        items = new ArrayList<>();
        allItems = new ArrayList<>();
        final g_2 owner = options.b;
        if (owner != null) {
            owner.a().a(this);
        }
        this.keepCopy = keepCopy;
    }

    public abstract void bindViewHolder(VH holder, int position, T model);

    public void onChildChanged(T model, b.h.a.a.d_2 type, b.k.c.o.b_2 snapshot, int newIndex, int oldIndex) {
        switch (type.ordinal()) {
            case 0:
                // inserted
                snapshot.e();
                addItem(model);
                c.e(newIndex, 1);
                break;
            case 1:
                // changed in place
                snapshot.e();
                changeItem(model, newIndex);
                Log.w("pdf", " key - " + snapshot.e() + " new index - " + newIndex);
                c.d(newIndex, 1);
                break;
            case 2:
                // removed
                items.remove(newIndex);
                if (keepCopy) {
                    allItems.remove(newIndex);
                }
                c.f(newIndex, 1);
                break;
            case 3:
                // moved
                snapshot.e();
                moveItem(model, newIndex, oldIndex);
                c.c(oldIndex, newIndex);
                break;
            default:
                throw new IllegalStateException("Incomplete case statement");
        }
    }

    @SuppressWarnings("unchecked")
    public List<T> filterItems(List<T> items, CharSequence constraint) {
        return new ArrayList();
    }

    @Override
    public Filter getFilter() {
        if (snapshotFilter == null) {
            snapshotFilter = new SnapshotFilter();
        }
        return snapshotFilter;
    }

    @Override
    public void q(VH holder, int position) {
        bindViewHolder(holder, position, items.get(position));
    }

    @Override
    public int l() {
        return items.size();
    }

    @Override
    public void h() {
        // Do nothing
    }

    
    public class SnapshotFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            final FilterResults results = new FilterResults();
            List<T> data;
            if (constraint.length() == 0) {
                data = allItems;
            } else {
                data = filterItems(allItems, constraint);
            }
            results.values = data;
            results.count = data.size();
            Log.w("FirebaseRecyclerAdapter", "performFiltering - " + constraint);
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            items.clear();
            items.addAll((Collection<T>) results.values);
            c.b();
            Log.w("FirebaseRecyclerAdapter", "publishResults - " + constraint);
        }
    }

    @n_2(e.o.d_2.a.ON_START)
    public void startListening() {
        if (!snapshots.c.contains(this)) {
            snapshots.r(this);
        }
    }

    @SuppressWarnings("unused")
    @n_2(e.o.d_2.a.ON_STOP)
    public void stopListening() {
        snapshots.C(this);
        c.b();
    }

    @SuppressWarnings("unused")
    @n_2(e.o.d_2.a.ON_DESTROY)
    public void cleanup(g_2 source) {
        ((h_2) source.a()).a_5.k(this);
    }

    @Override
    public void k(b.h.a.a.d_2 type, b.k.c.o.b_2 snapshot, int newIndex, int oldIndex) {
        Log.w("filter", "type - " + type + "  new Index - " + newIndex + " old index - " + oldIndex + " mSnapshots size - " + snapshots.size());
        T model = null;
        if (!type.equals(b.h.a.a.d_2.REMOVED)) {
            model = snapshots.d.a(snapshots.t(newIndex));
        }
        onChildChanged(model, type, snapshot, newIndex, oldIndex);
    }

    @Override
    public void i(b.k.c.o.c error) {
        Log.w("FirebaseRecyclerAdapter", error.c());
    }

    
    public final void addItem(T item) {
        items.add(item);
        if (keepCopy) {
            allItems.add(item);
        }
    }

    
    public final void moveItem(T item, int newPosition, int oldPosition) {
        items.remove(oldPosition);
        items.add(newPosition, item);
        if (keepCopy) {
            allItems.remove(oldPosition);
            allItems.add(newPosition, item);
        }
    }

    
    public final void changeItem(T item, int position) {
        items.remove(position);
        items.add(position, item);
        if (keepCopy) {
            allItems.remove(position);
            allItems.add(position, item);
        }
    }
}
