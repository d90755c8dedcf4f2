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

    public static class FollowData {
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
