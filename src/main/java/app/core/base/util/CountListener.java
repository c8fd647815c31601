/*
 * Callback interface that receives an updated integer count.
 */
package app.core.base.util;

public interface CountListener {
    void onCountChanged(int count);
}
