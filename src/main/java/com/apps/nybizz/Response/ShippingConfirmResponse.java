/*
 * Holds a list of shipping records, each with its logistics partner, status text, charge and
 * booking date. Both levels implement Serializable, but serializing the whole graph succeeds only
 * if the referenced partner type is serializable too.
 */
package com.apps.nybizz.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class ShippingConfirmResponse implements Serializable {
    ArrayList<ShippingData> data;

    public ArrayList<ShippingData> getData() {
        return data;
    }

    public void setData(ArrayList<ShippingData> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be created without an outer response.
     */
    public static class ShippingData implements Serializable{
        LogisticResponse.Partner partner;
        String shipping_status;
        /**
         * An int, so the charge holds whole units only and defaults to 0 when unset.
         */
        int shipping_charges;
        /**
         * Kept as the received string; no date parsing or format check happens here.
         */
        String shipping_book_date;

        public String getShipping_book_date() {
            return shipping_book_date;
        }

        public void setShipping_book_date(String shipping_book_date) {
            this.shipping_book_date = shipping_book_date;
        }

        public String getShipping_status() {
            return shipping_status;
        }

        public void setShipping_status(String shipping_status) {
            this.shipping_status = shipping_status;
        }

        public LogisticResponse.Partner getPartner() {
            return partner;
        }

        public void setPartner(LogisticResponse.Partner partner) {
            this.partner = partner;
        }

        public int getShipping_charges() {
            return shipping_charges;
        }

        public void setShipping_charges(int shipping_charges) {
            this.shipping_charges = shipping_charges;
        }
    }

}
