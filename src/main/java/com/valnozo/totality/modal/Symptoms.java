/*
 * Bundles a disease name with seven fixed Step slots, step_1 to step_7, as nested objects of one
 * node. Each Step keeps only groupType, name and nextGroup when stored, so position, key and
 * group_key are not restored on read.
 */
package com.valnozo.totality.modal;

public class Symptoms {

    public String disease_name;
    /**
     * Slots are separate fields with no count or loop; an eighth step would need a new field,
     * getter and setter.
     */
    public Step step_1;
    public Step step_2;
    public Step step_3;
    public Step step_4;
    public Step step_5;
    public Step step_6;
    public Step step_7;

    public Symptoms() {
    }

    /**
     * Leaves all seven steps null; each is filled through its own setter.
     */
    public Symptoms(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public Step getStep_1() {
        return step_1;
    }

    public Step getStep_2() {
        return step_2;
    }

    public Step getStep_3() {
        return step_3;
    }

    public Step getStep_4() {
        return step_4;
    }

    public Step getStep_5() {
        return step_5;
    }

    public Step getStep_6() {
        return step_6;
    }

    public Step getStep_7() {
        return step_7;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public void setStep_1(Step step_1) {
        this.step_1 = step_1;
    }

    public void setStep_2(Step step_2) {
        this.step_2 = step_2;
    }

    public void setStep_3(Step step_3) {
        this.step_3 = step_3;
    }

    public void setStep_4(Step step_4) {
        this.step_4 = step_4;
    }

    public void setStep_5(Step step_5) {
        this.step_5 = step_5;
    }

    public void setStep_6(Step step_6) {
        this.step_6 = step_6;
    }

    public void setStep_7(Step step_7) {
        this.step_7 = step_7;
    }
}
