/*
 * Carries a status and a list of issues, each Datum holding an integer id, a title and a
 * description.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class IssueResponse {
    Integer status;
    List<Datum> data;

    public Integer getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        Integer id;
        String title, description;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
