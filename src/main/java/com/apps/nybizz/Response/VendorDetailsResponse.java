/*
 * Models one vendor's page: a status, then a record with the vendor's id, name, logo, about text,
 * follower count and products.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class VendorDetailsResponse {
    Integer status;
    Data data;

    public Integer getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        Integer id, total_followers;
        String name, logo, about;
        /**
         * Products reuse the item type GetAllVideoResponbse.Datum, so that type's field names must
         * match the keys of each element in this array.
         */
        List<GetAllVideoResponbse.Datum> products;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAbout() {
            return about;
        }

        public Integer getTotal_followers() {
            return total_followers;
        }

        public List<GetAllVideoResponbse.Datum> getProducts() {
            return products;
        }
    }
}
