/*
 * Pairs a variation name with its list of structure entries. The list is stored and returned as
 * the same reference, so outside changes to it show here.
 */
package com.apps.nybizz.Response;

import java.util.ArrayList;

public class VeriationAdapterModel {
    String verName;
ArrayList<VeriationDetails.Structure>details;

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public ArrayList<VeriationDetails.Structure> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<VeriationDetails.Structure> details) {
        this.details = details;
    }
}
