/*
 * Holds the orders found by a shipping search, each reduced to an order id and an address id.
 */
package com.apps.nybizz.Response;

import java.util.ArrayList;

public class ShippingOrderSearchList {
    ArrayList<Order> order;

    public ArrayList<Order> getOrder() {
        return order;
    }

    public static class Order {
        /**
         * These are primitive ints, so they read as 0 when a key is absent, and 0 cannot be told
         * apart from a missing value.
         */
        int id, address_id;

        public int getId() {
            return id;
        }

        public int getAddress_id() {
            return address_id;
        }
    }
}
