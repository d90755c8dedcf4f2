/*
 * Describes the cart: a status, a message, a total and a list of CartItem rows. Each row refers by
 * id to its cart and product and carries a quantity, its own price and a nested ProductDetails
 * snapshot. Three CartItem fields use @SerializedName to map snake_case keys onto camelCase names.
 */
package com.apps.nybizz.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListCartResponse {
    Integer status;
    /**
     * total arrives as text, and this class never adds up the item prices itself.
     */
    String message, total;
    List<CartItem> data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotal() {
        return total;
    }

    public List<CartItem> getData() {
        return data;
    }

    public static class CartItem {
        /**
         * quantity is a boxed Integer, so unboxing it when the key is absent throws rather than
         * yielding 0.
         */
        Integer id, quantity;
        @SerializedName("cart_id")
        @Expose
        Integer cartId;
        @SerializedName("product_id")
        @Expose
        Integer productId;
        /**
         * CartItem's price is a separate field from ProductDetails.getPrice, and nothing here
         * keeps the two in step.
         */
        String price;
        @SerializedName("product_details")
        @Expose
        ProductDetails productDetails;

        public Integer getId() {
            return id;
        }

        public Integer getCartId() {
            return cartId;
        }

        public Integer getProductId() {
            return productId;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }
    }

    public static class ProductDetails {
        String thumbnail, tax, productname, description, price;

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTax() {
            return tax;
        }

        public String getProductname() {
            return productname;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }
    }
}
