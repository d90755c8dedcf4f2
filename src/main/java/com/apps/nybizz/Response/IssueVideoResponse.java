/*
 * Returns a status and a list of Datum objects whose only field, video, is all that each entry
 * exposes.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class IssueVideoResponse {
    Integer status;
    List<Datum> data;

    public Integer getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        String video;

        public String getVideo() {
            return video;
        }
    }
}
