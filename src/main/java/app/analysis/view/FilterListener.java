/*
 * Callbacks for applying a filter with its chosen values and for removing a filter by name.
 */
package app.analysis.view;

import com.valnozo.totality.modal.AppliedFilter;

import java.util.ArrayList;

public interface FilterListener {

    void onFiltersApplied(AppliedFilter filter, ArrayList<String> filteredValues);

    void onFilterRemoved(String name);
}
