/*
 * Holds three text values named prp_1 to prp_3, the same property names KentRep carries, with bare
 * accessors and no Firebase annotations.
 */
package com.valnozo.totality.modal;

public class PRP {
    public String prp_1, prp_2, prp_3;

    public PRP() {

    }

    /**
     * Sets the three values in order; the no-argument constructor leaves them all null.
     */
    public PRP(String prp_1, String prp_2, String prp_3) {
        this.prp_1 = prp_1;
        this.prp_2 = prp_2;
        this.prp_3 = prp_3;
    }

    public String getPrp_1() {
        return prp_1;
    }

    public String getPrp_2() {
        return prp_2;
    }

    public String getPrp_3() {
        return prp_3;
    }

    public void setPrp_1(String prp_1) {
        this.prp_1 = prp_1;
    }

    public void setPrp_2(String prp_2) {
        this.prp_2 = prp_2;
    }

    public void setPrp_3(String prp_3) {
        this.prp_3 = prp_3;
    }
}
