/*
 * Turns a FirebaseUI snapshot array into RecyclerView rows that a text filter can narrow. Change
 * events arrive through the four-argument onChildChanged, which reads the model from snapshots and
 * passes it to the five-argument onChildChanged. That method updates two lists, allItems mirroring
 * the query order and items holding the rows on screen, then notifies the view. SnapshotFilter
 * rebuilds items from allItems. Listening follows the owner's lifecycle: ON_START attaches to
 * snapshots, ON_STOP detaches and empties both lists, and ON_DESTROY drops the observer.
 */
package com.valnozo.totality.adapter;

import android.util.Log;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.ChangeEventListener;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.ObservableSnapshotArray;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements ChangeEventListener, LifecycleObserver, Filterable {
    /**
     * When true, allItems mirrors every snapshot and items may be a filtered subset; when false,
     * allItems stays empty and snapshot indexes are used directly as row indexes.
     */
    public boolean keepCopy;
    public SnapshotFilter snapshotFilter;
    public final List<T> items;
    public final List<T> allItems;

    public final ObservableSnapshotArray<T> snapshots;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options, boolean keepCopy) {
        snapshots = options.getSnapshots();
        items = new ArrayList<>();
        allItems = new ArrayList<>();
        // With a lifecycle owner, start and stop follow it; without one, startListening must be
        // called by hand or no events arrive.
        final LifecycleOwner owner = options.getOwner();
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
        this.keepCopy = keepCopy;
    }

    public abstract void bindViewHolder(VH holder, int position, T model);

    public void onChildChanged(T model, ChangeEventType type, DataSnapshot snapshot, int newIndex, int oldIndex) {
        switch (type) {
            case ADDED:
                // inserted
                addItem(model, newIndex);
                // The row is looked up after insertion because addItem may append the model at the
                // end of a filtered list instead of at newIndex.
                notifyItemInserted(items.indexOf(model));
                break;
            case CHANGED:
                // changed in place
                int changedRow = shownIndex(newIndex);
                changeItem(model, newIndex);
                Log.w("pdf", " key - " + snapshot.getKey() + " new index - " + newIndex);
                if (changedRow >= 0) notifyItemChanged(changedRow);
                break;
            case REMOVED:
                // removed
                int removedRow = shownIndex(newIndex);
                if (removedRow >= 0) items.remove(removedRow);
                if (keepCopy) {
                    allItems.remove(newIndex);
                }
                if (removedRow >= 0) notifyItemRemoved(removedRow);
                break;
            case MOVED:
                // moved
                moveItem(model, newIndex, oldIndex);
                notifyItemMoved(oldIndex, newIndex);
                break;
            default:
                throw new IllegalStateException("Incomplete case statement");
        }
    }

    @SuppressWarnings("unchecked")
    public List<T> filterItems(List<T> items, CharSequence constraint) {
        // The base version returns an empty list, so a non-empty constraint leaves no rows unless
        // a subclass overrides this method.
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
    public void onBindViewHolder(VH holder, int position) {
        bindViewHolder(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onDataChanged() {
        // Do nothing
    }

    
    public class SnapshotFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            final FilterResults results = new FilterResults();
            List<T> data;
            // An empty constraint restores every snapshot; constraint must not be null, because
            // length() is called on it.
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
            // Runs on the UI thread after performFiltering; items is emptied and refilled, which
            // leaves allItems untouched since the two are separate lists.
            items.clear();
            items.addAll((Collection<T>) results.values);
            notifyDataSetChanged();
            Log.w("FirebaseRecyclerAdapter", "publishResults - " + constraint);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startListening() {
        // The check keeps a second ON_START from registering this adapter twice.
        if (!snapshots.isListening(this)) {
            snapshots.addChangeEventListener(this);
        }
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopListening() {
        snapshots.removeChangeEventListener(this);
        // the snapshots are sent again as inserts when listening starts again
        items.clear();
        allItems.clear();
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cleanup(LifecycleOwner source) {
        source.getLifecycle().removeObserver(this);
    }

    @Override
    public void onChildChanged(ChangeEventType type, DataSnapshot snapshot, int newIndex, int oldIndex) {
        Log.w("filter", "type - " + type + "  new Index - " + newIndex + " old index - " + oldIndex + " mSnapshots size - " + snapshots.size());
        T model = null;
        // No model is read for REMOVED, so the five-argument handler works from indexes alone in
        // that case.
        if (!type.equals(ChangeEventType.REMOVED)) {
            model = snapshots.get(newIndex);
        }
        onChildChanged(model, type, snapshot, newIndex, oldIndex);
    }

    @Override
    public void onError(DatabaseError error) {
        Log.w("FirebaseRecyclerAdapter", error.toException());
    }

    
    // at its place in the query; a list narrowed by a filter gets it at its end
    public final void addItem(T item, int position) {
        // With 5 snapshots all shown, an add at 2 goes to row 2 of both lists; with a filter
        // showing 3 of 5, it goes to row 3 of items and index 2 of allItems. Equal sizes count as
        // unfiltered even when a filter is set.
        items.add(keepCopy && items.size() != allItems.size() ? items.size() : position, item);
        if (keepCopy) {
            allItems.add(position, item);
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
        int shown = shownIndex(position);
        if (shown >= 0) items.remove(shown);
        if (shown >= 0) items.add(shown, item);
        if (keepCopy) {
            allItems.remove(position);
            allItems.add(position, item);
        }
    }

    // the shown row of the snapshot at this index, or -1 when a filter hides it
    public final int shownIndex(int index) {
        return keepCopy ? items.indexOf(allItems.get(index)) : index;
    }
}
