/*
 * Holds a vendor's own profile: a status and one record with id, name, email, phone, about text
 * and logo.
 */
package com.apps.nybizz.Response;

public class VendorProfileResponse {
    Integer status;
    Data data;

    public Integer getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Repeats the fields of ProfileResponse.Data and adds id, about and logo. It is a separate
     * class, so the two cannot stand in for each other.
     */
    public static class Data {
        Integer id;
        String name, email, phone, about, logo;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getAbout() {
            return about;
        }

        public String getLogo() {
            return logo;
        }
    }
}
