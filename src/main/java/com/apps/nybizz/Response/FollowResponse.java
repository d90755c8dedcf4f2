/*
 * Mutable, Serializable holder for a follow result: a message, a status code and a follower total.
 */
package com.apps.nybizz.Response;

import java.io.Serializable;

public class FollowResponse implements Serializable {
    String message;
    /**
     * Both ints start at zero, so an unset status cannot be told apart from a status of 0.
     */
    int total_followers, status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal_followers() {
        return total_followers;
    }

    public void setTotal_followers(int total_followers) {
        this.total_followers = total_followers;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
