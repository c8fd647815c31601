/*
 * Resolves step keys to display names for filters and tags, falling back to the key itself when no
 * step or no name is found. The label methods all delegate to getStepName, so they give identical
 * results. steps and stepMap refer to one map, so filling either fills both.
 */
package app.shared.common.util;

import android.app.Activity;

import app.core.base.util.FilterItemListener;

import com.valnozo.totality.modal.Step;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The evaluation steps read from `steps`, keyed "groupKey-stepKey", and their names for tags and filters. */
public class StepStore implements FilterItemListener {

    public interface OnStepsLoadedListener {
        void onStepsLoaded(HashMap<String, Step> steps);
    }

    public final OnStepsLoadedListener listener;
    public final Activity activity;
    public final HashMap<String, Step> steps = new HashMap<>();
    public final HashMap<String, Step> stepMap = steps;
    public final List<String> groups = new ArrayList<>();
    public final Set<String> excludedKeys = new HashSet<>();

    public StepStore(OnStepsLoadedListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public String getStepName(String key) {
        Step step = steps.get(key);
        // Example: if "a-b" maps to a step named "Pulse" this returns "Pulse"; a missing step or a
        // null name returns "a-b" unchanged.
        return step != null && step.getName() != null ? step.getName() : key;
    }

    public String getLabel(String key) {
        return getStepName(key);
    }

    public String translate(String key) {
        return getStepName(key);
    }

    @Override
    public String getTagLabel(String key) {
        return getStepName(key);
    }

    public String describe(String key) {
        return getStepName(key);
    }
}
