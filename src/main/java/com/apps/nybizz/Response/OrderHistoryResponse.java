/*
 * Models the order history reply: a status, a message and an Orders object that splits orders into
 * orders_history and orders_rejected lists. Both list element types extend the generic Order,
 * which holds an id, a status, a total and a typed item list. They share its getters and differ
 * only in item type: OrderItem for history, OrderItem_ for rejected. Each item links to a
 * ProductDetails snapshot and a Vendor. ProfileFragment reads only getOrdersHistory and builds one
 * row per entry from orderId, totalCartAmount and orderStatus.
 */
package com.apps.nybizz.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryResponse {
    Integer status;
    String message;
    Orders orders;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Orders getOrders() {
        return orders;
    }

    public static class Orders {
        @SerializedName("orders_history")
        @Expose
        List<OrdersHistory> ordersHistory;
        @SerializedName("orders_rejected")
        @Expose
        List<OrdersRejected> ordersRejected;

        public List<OrdersHistory> getOrdersHistory() {
            return ordersHistory;
        }

        public List<OrdersRejected> getOrdersRejected() {
            return ordersRejected;
        }
    }

    /**
     * The empty subclass fixes Order's type argument, so Gson can resolve the concrete item class
     * for each list from the field's declared type.
     */
    public static class OrdersHistory extends Order<OrderItem> {
    }

    /**
     * Same pattern with OrderItem_, so rejected orders deserialize their items into that class.
     */
    public static class OrdersRejected extends Order<OrderItem_> {
    }

    /**
     * T is fixed only by the two subclasses. Using Order directly would leave Gson no concrete
     * item type.
     */
    public static class Order<T> {
        @SerializedName("order_id")
        @Expose
        Integer orderId;
        @SerializedName("order_status")
        @Expose
        String orderStatus;
        /**
         * The total is text and is shown as received; ProfileFragment prefixes it with the rupees
         * string.
         */
        @SerializedName("total_cart_amount")
        @Expose
        String totalCartAmount;
        /**
         * orderItems takes its element type from T, so history items come back as OrderItem and
         * rejected ones as OrderItem_.
         */
        @SerializedName("order_items")
        @Expose
        List<T> orderItems;

        public Integer getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getTotalCartAmount() {
            return totalCartAmount;
        }

        public List<T> getOrderItems() {
            return orderItems;
        }
    }

    /**
     * The order_id here repeats the parent order's id on each item, under the same JSON key.
     */
    public static class OrderItem {
        @SerializedName("order_id")
        @Expose
        Integer orderId;
        @SerializedName("product_details")
        @Expose
        ProductDetails productDetails;
        Vendor vendor;

        public Integer getOrderId() {
            return orderId;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public Vendor getVendor() {
            return vendor;
        }
    }

    /**
     * OrderItem_ adds no fields, so rejected items carry the same data as history items; only the
     * type differs.
     */
    public static class OrderItem_ extends OrderItem {
    }

    public static class ProductDetails {
        String thumbnail, productname, productcode, description, price, brand, warranty, stock, delivery_details;
        @SerializedName("offer_price")
        @Expose
        String offerPrice;
        @SerializedName("qty_in_box")
        @Expose
        String qtyInBox;
        @SerializedName("variation_details")
        @Expose
        String variationDetails;

        public String getThumbnail() {
            return thumbnail;
        }

        public String getProductname() {
            return productname;
        }

        public String getProductcode() {
            return productcode;
        }

        public String getDescription() {
            return description;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getBrand() {
            return brand;
        }

        public String getWarranty() {
            return warranty;
        }

        public String getStock() {
            return stock;
        }

        public String getQtyInBox() {
            return qtyInBox;
        }

        public String getVariationDetails() {
            return variationDetails;
        }

        public String getDelivery_details() {
            return delivery_details;
        }
    }

    /**
     * Vendor here holds only a name and a logo, separate from the Vendor types in other responses.
     */
    public static class Vendor {
        String name, logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
