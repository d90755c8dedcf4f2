/*
 * Holds the video feed: a status and a list of Datum entries. Each entry has ids, a view count, a
 * name, two prices, a thumbnail and a nested Vendor with a name and an image.
 */
package com.apps.nybizz.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllVideoResponbse {
    Integer status;
    List<Datum> data;

    public Integer getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        /**
         * These are boxed Integers, so an absent key yields null instead of 0.
         */
        Integer id, vendor_id, views;
        /**
         * Prices are strings, so any arithmetic on them needs parsing first.
         */
        String productname, price, thumbnail;
        /**
         * Only offer_price is renamed; vendor_id keeps its snake_case key as the field name.
         */
        @SerializedName("offer_price")
        @Expose
        String offerPrice;
        Vendor vendor;

        public Integer getId() {
            return id;
        }

        public Integer getVendor_id() {
            return vendor_id;
        }

        public Vendor getVendor() {
            return vendor;
        }

        public String getProductname() {
            return productname;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public String getPrice() {
            return price;
        }

        public Integer getViews() {
            return views;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    public static class Vendor {
        String name, image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
