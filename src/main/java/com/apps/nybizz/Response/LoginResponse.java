/*
 * Holds a login reply: a status, a message, a token, a numeric user_id and a textual user_type,
 * exposed only through getters.
 */
package com.apps.nybizz.Response;

public class LoginResponse {
    Integer status, user_id;
    String message, token, user_type;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getUser_type() {
        return user_type;
    }
}
