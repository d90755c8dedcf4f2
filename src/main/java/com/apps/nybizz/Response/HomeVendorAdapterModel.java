/*
 * Pairs one category label with a list of home vendor items. The list is kept by reference, so
 * edits to the caller's list are seen through getHomeItems.
 */
package com.apps.nybizz.Response;

import java.util.ArrayList;

public class HomeVendorAdapterModel {
String category;
ArrayList<HomeVendorResponse.HomeItem>homeItems;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<HomeVendorResponse.HomeItem> getHomeItems() {
        return homeItems;
    }

    public void setHomeItems(ArrayList<HomeVendorResponse.HomeItem> homeItems) {
        this.homeItems = homeItems;
    }
}
