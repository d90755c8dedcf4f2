/*
 * Holds three weight totals for a product as doubles. Being primitives, totals never set read as
 * 0.0 rather than null, so a zero cannot be told apart from a missing value.
 */
package com.apps.nybizz.Response;

import java.io.Serializable;

public class ProductWeightResponse implements Serializable {
    double total_cbm_wt, total_gross_wt, total_wt;

    public double getTotal_cbm_wt() {
        return total_cbm_wt;
    }

    public void setTotal_cbm_wt(double total_cbm_wt) {
        this.total_cbm_wt = total_cbm_wt;
    }

    public double getTotal_gross_wt() {
        return total_gross_wt;
    }

    public void setTotal_gross_wt(double total_gross_wt) {
        this.total_gross_wt = total_gross_wt;
    }

    public double getTotal_wt() {
        return total_wt;
    }

    public void setTotal_wt(double total_wt) {
        this.total_wt = total_wt;
    }
}
