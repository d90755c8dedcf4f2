/*
 * Models a single-product reply: a status code, a message and one product record. The product's
 * vendor reuses the vendor entry type from VendorListModel. Gson fills the package-private fields
 * by reflection, so the getters are read-only views.
 */
package com.apps.nybizz.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetailsresponse {
    Integer status;
    String message;
    Data data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        Integer id, vendor_id;
        String productname, thumbnail, price, description;
        /**
         * Maps the JSON key offer_price onto the camel-case field. Every other field here relies
         * on Gson matching the field name exactly, which is why those names keep their
         * underscores.
         */
        @SerializedName("offer_price")
        @Expose
        String offerPrice;
        VendorListModel.VendorData vendor;

        public Integer getId() {
            return id;
        }

        public Integer getVendor_id() {
            return vendor_id;
        }

        public String getProductname() {
            return productname;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPrice() {
            return price;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public String getDescription() {
            return description;
        }

        public VendorListModel.VendorData getVendor() {
            return vendor;
        }
    }
}
