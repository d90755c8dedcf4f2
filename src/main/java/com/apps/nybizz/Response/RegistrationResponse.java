/*
 * Carries only a status code and a message, with no further payload.
 */
package com.apps.nybizz.Response;

public class RegistrationResponse {
    Integer status;
    String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
