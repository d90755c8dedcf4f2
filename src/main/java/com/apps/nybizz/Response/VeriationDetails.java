/*
 * Holds a status and an ordered list of name/value pairs for one variation.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class VeriationDetails {
    Integer status;
    List<Structure> data;

    public Integer getStatus() {
        return status;
    }

    public List<Structure> getData() {
        return data;
    }

    /**
     * Gson keeps the array's order and keeps any repeated parameter names.
     */
    public static class Structure {
        String parameter_name, value;

        public String getParameter_name() {
            return parameter_name;
        }

        public String getValue() {
            return value;
        }
    }
}
