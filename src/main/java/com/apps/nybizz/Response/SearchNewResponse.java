/*
 * Models a search reply that groups suggestions into four kinds, and each kind arrives as an
 * object holding a data array. One generic wrapper serves all four groups. Gson resolves T from
 * each field's declared type, so product_suggestions yields Product items and vendor_suggestions
 * yields the vendor entries from VendorListModel.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class SearchNewResponse {
    Integer status;
    Suggestions<Product> product_suggestions;
    Suggestions<Category> category_suggestions;
    Suggestions<Subcategory> subcategory_suggestions;
    Suggestions<VendorListModel.VendorData> vendor_suggestions;

    public Integer getStatus() {
        return status;
    }

    public Suggestions<Product> getProduct_suggestions() {
        return product_suggestions;
    }

    public Suggestions<Category> getCategory_suggestions() {
        return category_suggestions;
    }

    public Suggestions<Subcategory> getSubcategory_suggestions() {
        return subcategory_suggestions;
    }

    public Suggestions<VendorListModel.VendorData> getVendor_suggestions() {
        return vendor_suggestions;
    }

    /**
     * Mirrors the nesting of each group as an object with one data array. getData returns null
     * when a group arrives without a data key, and a group missing from the reply leaves its own
     * field null.
     */
    public static class Suggestions<T> {
        List<T> data;

        public List<T> getData() {
            return data;
        }
    }

    public static class Product {
        Integer id;
        String productname, thumbnail;

        public Integer getId() {
            return id;
        }

        public String getProductname() {
            return productname;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    public static class Category {
        Integer id;
        String category, image;

        public Integer getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * Has the same shape as Category, plus a category_id field that is read as-is from the JSON.
     */
    public static class Subcategory {
        Integer id, category_id;
        String subcategory, image;

        public Integer getId() {
            return id;
        }

        public Integer getCategory_id() {
            return category_id;
        }

        public String getSubcategory() {
            return subcategory;
        }

        public String getImage() {
            return image;
        }
    }
}
