/*
 * Pairs one category label with the vendor entries listed under it. Both setters keep the given
 * reference as is, so later changes to the passed list show through the getter.
 */
package com.apps.nybizz.Response;

import java.util.ArrayList;

public class DiscoverVendorAdapterModel {
String category;
ArrayList<VendorListModel.VendorData>homeItems;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<VendorListModel.VendorData> getHomeItems() {
        return homeItems;
    }

    public void setHomeItems(ArrayList<VendorListModel.VendorData> homeItems) {
        this.homeItems = homeItems;
    }
}
