/*
 * Lists shipping options as LogisticResponseData entries, each pairing a Partner with its
 * ShippingDetails. Unlike the other responses here that have fields, it has no status field.
 */
package com.apps.nybizz.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class LogisticResponse {
    ArrayList<LogisticResponseData> data;

    public ArrayList<LogisticResponseData> getData() {
        return data;
    }

    public static class LogisticResponseData {
        Partner partner;
        ShippingDetails shipping_details;

        public Partner getPartner() {
            return partner;
        }

        public ShippingDetails getShipping_details() {
            return shipping_details;
        }
    }

    /**
     * Only Partner implements Serializable, so only it can travel as a Serializable extra in an
     * Intent or Bundle.
     */
    public static class Partner implements Serializable {
        /**
         * These are primitive ints, so a missing id or shipping_charges reads as 0, not null.
         */
        int id, shipping_charges;
        String name, image;

        public int getId() {
            return id;
        }

        public int getShipping_charges() {
            return shipping_charges;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    public static class ShippingDetails {
        int id;

        public int getId() {
            return id;
        }
    }
}
