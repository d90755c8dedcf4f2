/*
 * Holds a status and a data object whose only field is the about description text.
 */
package com.apps.nybizz.Response;

public class AboutResponse {
    Integer status;
    Data data;

    public Integer getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        String description;

        public String getDescription() {
            return description;
        }
    }
}
