package com.apps.nybizz.Response;

import java.util.List;

/**
 * Holds a status and a list of vendor entries, each with an id, a name and an image.
 */
public class VendorListModel {
    Integer status;
    List<VendorData> data;

    public Integer getStatus() {
        return status;
    }

    public List<VendorData> getData() {
        return data;
    }

    /**
     * Shared entry type: ProductDetailsresponse's vendor and SearchNewResponse's vendor
     * suggestions also parse into it, so changing its fields changes all three.
     */
    public static class VendorData {
        Integer id;
        String name, image;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
