/*
 * Carries the saved addresses: a status and a list of Datum, one per address. Each holds an id, a
 * type, a contact number and the location parts. Only addressType and contactNo name their JSON
 * keys through @SerializedName; the other fields are matched by their own names.
 */
package com.apps.nybizz.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllAddressListResponse {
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
         * The id is a boxed Integer, so a missing key leaves it null rather than 0.
         */
        Integer id;
        @SerializedName("address_type")
        @Expose
        String addressType;
        @SerializedName("contact_no")
        @Expose
        String contactNo;
        /**
         * Every location part, pincode included, is kept as a String.
         */
        String address, pincode, country, state, city, landmark;

        public Integer getId() {
            return id;
        }

        public String getAddressType() {
            return addressType;
        }

        public String getAddress() {
            return address;
        }

        public String getContactNo() {
            return contactNo;
        }

        public String getPincode() {
            return pincode;
        }

        public String getCountry() {
            return country;
        }

        public String getState() {
            return state;
        }

        public String getCity() {
            return city;
        }

        public String getLandmark() {
            return landmark;
        }
    }
}
