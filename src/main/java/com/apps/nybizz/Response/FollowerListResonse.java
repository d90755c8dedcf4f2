/*
 * Pairs a status with followers as FollowData, which adds nothing and so has exactly
 * VendorListModel.VendorData's fields.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class FollowerListResonse {
    Integer status;
    List<FollowData> data;

    public Integer getStatus() {
        return status;
    }

    public List<FollowData> getData() {
        return data;
    }

    public static class FollowData extends VendorListModel.VendorData {
    }
}
