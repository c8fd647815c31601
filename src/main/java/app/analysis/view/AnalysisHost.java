/*
 * Empty interface; AnalysisViewHolder's constructor takes one as a parameter.
 */
package app.analysis.view;

public interface AnalysisHost {
}
