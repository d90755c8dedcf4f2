/*
 * Keeps a status and a language map of string keys to string values, as received.
 */
package com.apps.nybizz.Response;

import java.util.Map;

public class LanguageResponse {
    Integer status;
    Map<String, String> language;

    public Integer getStatus() {
        return status;
    }

    public Map<String, String> getLanguage() {
        return language;
    }
}
