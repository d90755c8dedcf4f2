/*
 * Wraps contact details two levels deep: data holds description, which holds the email and the
 * contact number. Callers go through getData().getDescription() to reach either one.
 */
package com.apps.nybizz.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsResponse {
    Integer status;
    Data data;

    public Integer getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        Description description;

        public Description getDescription() {
            return description;
        }
    }

    public static class Description {
        String email;
        /**
         * The key contact_no is mapped explicitly to the camelCase field.
         */
        @SerializedName("contact_no")
        @Expose
        String contactNo;

        public String getEmail() {
            return email;
        }

        public String getContactNo() {
            return contactNo;
        }
    }
}
