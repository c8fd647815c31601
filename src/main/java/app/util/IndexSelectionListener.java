/*
 * Callback interface that reports a chosen position as an int.
 */
package app.util;

public interface IndexSelectionListener {

    void onIndexSelected(int index);
}
