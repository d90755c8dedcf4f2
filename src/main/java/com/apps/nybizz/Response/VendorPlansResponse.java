/*
 * Lists the vendor plans on offer, each described entirely by strings: banner, name, status,
 * product and profile-view values, stream duration, description, period and price.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class VendorPlansResponse {
    Integer status;
    List<PlansData> data;

    public Integer getStatus() {
        return status;
    }

    public List<PlansData> getData() {
        return data;
    }

    public static class PlansData {
        /**
         * Every field is a String, even where the value looks numeric. Gson reads a JSON number
         * into a String field as its text, so callers must parse prices and durations themselves.
         */
        String package_banner, package_name, package_vendor_status, product, profile_view,
                live_stream_duration, package_description, time_period, price;

        public String getPackage_banner() {
            return package_banner;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getPackage_vendor_status() {
            return package_vendor_status;
        }

        public String getProduct() {
            return product;
        }

        public String getProfile_view() {
            return profile_view;
        }

        public String getLive_stream_duration() {
            return live_stream_duration;
        }

        public String getPackage_description() {
            return package_description;
        }

        public String getTime_period() {
            return time_period;
        }

        public String getPrice() {
            return price;
        }
    }
}
