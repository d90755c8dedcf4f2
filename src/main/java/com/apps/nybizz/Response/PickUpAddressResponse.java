/*
 * Holds a parsed list of pickup points. Each point gives a warehouse, country, city and airport as
 * plain strings, which Gson fills from keys of the same names.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class PickUpAddressResponse {
    List<PickUpAddressData> data;

    /**
     * Returns null when the reply has no data key.
     */
    public List<PickUpAddressData> getData() {
        return data;
    }

    public static class PickUpAddressData {
        String warehouse, country, city, airport;

        public String getWarehouse() {
            return warehouse;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        public String getAirport() {
            return airport;
        }
    }
}
