/*
 * Carries a status, a message and a list of notifications, each with a title, a message and a
 * creation time.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class NotificationResponse {
    Integer status;
    String message;
    List<Datum> data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        /**
         * created_at stays a raw string, and no date parsing happens here.
         */
        String title, message, created_at;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
