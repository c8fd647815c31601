/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package app.analysis.view;

public interface SymptomsCallback {
}
