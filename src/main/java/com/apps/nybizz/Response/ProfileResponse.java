/*
 * Holds a profile reply: a status code and one record with name, email and phone strings.
 */
package com.apps.nybizz.Response;

public class ProfileResponse {
    Integer status;
    Data data;

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns null when the reply lacks a data object, so check it before reading the fields.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        String name, email, phone;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}
