/*
 * Reports a status, a follow value and a follower total, each a nullable Integer.
 */
package com.apps.nybizz.Response;

public class FollowCheckResponse {
    Integer status, follow, total_followers;

    public Integer getStatus() {
        return status;
    }

    public Integer getFollow() {
        return follow;
    }

    public Integer getTotal_followers() {
        return total_followers;
    }
}
