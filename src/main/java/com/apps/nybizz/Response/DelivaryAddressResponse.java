/*
 * Wraps one Delivery that holds a saved address as seven strings: type, address, country, state,
 * pincode, city and landmark. Unlike the address form, it carries no contact number. Each getter
 * returns its field as is, with no defaults or checks.
 */
package com.apps.nybizz.Response;

public class DelivaryAddressResponse {
    Delivery delivery;

    public Delivery getDelivery() {
        return delivery;
    }

    public static class Delivery {
        String address_type, address, country, state, pincode, city, landmark;

        public String getAddress_type() {
            return address_type;
        }

        public String getAddress() {
            return address;
        }

        public String getCountry() {
            return country;
        }

        public String getState() {
            return state;
        }

        public String getPincode() {
            return pincode;
        }

        public String getCity() {
            return city;
        }

        public String getLandmark() {
            return landmark;
        }
    }
}
