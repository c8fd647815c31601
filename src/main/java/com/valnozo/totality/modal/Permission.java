/*
 * Wraps one flag, isShowEvaluation. It is false after the no-argument constructor and changes only
 * through the other constructor or setShowEvaluation.
 */
package com.valnozo.totality.modal;

public class Permission {
    public boolean isShowEvaluation;

    public Permission() {

    }

    public Permission(boolean isShowEvaluation) {
        this.isShowEvaluation = isShowEvaluation;
    }

    public boolean isShowEvaluation() {
        return isShowEvaluation;
    }

    public void setShowEvaluation(boolean showEvaluation) {
        isShowEvaluation = showEvaluation;
    }
}
