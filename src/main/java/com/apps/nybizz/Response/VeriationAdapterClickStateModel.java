/*
 * Holds a variation name with a list of its options. Each option pairs a parameter name and value
 * with a flag recording whether it is clicked.
 */
package com.apps.nybizz.Response;

import java.util.ArrayList;

public class VeriationAdapterClickStateModel {
String verName;
ArrayList<StructureDetails>details;

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public ArrayList<StructureDetails> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<StructureDetails> details) {
        this.details = details;
    }


    /**
     * Static nested, so entries can be built without an outer model.
     */
    public static class StructureDetails{
        String parameter_name,value;
        /**
         * Starts false for every new entry and changes only through setClickstate, so fresh
         * entries begin unselected.
         */
        boolean clickstate=false;


        public boolean isClickstate() {
            return clickstate;
        }

        public void setClickstate(boolean clickstate) {
            this.clickstate = clickstate;
        }

        public String getParameter_name() {
            return parameter_name;
        }

        public void setParameter_name(String parameter_name) {
            this.parameter_name = parameter_name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
