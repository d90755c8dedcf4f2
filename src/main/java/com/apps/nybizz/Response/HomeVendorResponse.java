/*
 * Models the home payload as a status plus data.body, a list of HomeItem entries, each with a
 * category, title, value and image.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class HomeVendorResponse {
    Integer status;
    Data data;

    public Integer getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        List<HomeItem> body;

        public List<HomeItem> getBody() {
            return body;
        }
    }

    /**
     * Every HomeItem field is a String, value included, and none is converted here.
     */
    public static class HomeItem {
        String category, title, value, image;

        public String getCategory() {
            return category;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getImage() {
            return image;
        }
    }
}
