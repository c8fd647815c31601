/*
 * Maps a key to its display label; StepStore implements it.
 */
package app.core.base.util;

public interface FilterItemListener {
    String getTagLabel(String key);
}
