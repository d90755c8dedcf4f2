/*
 * Maps a language-change reply to three values: the selected language name, a status, and a nested
 * set of localized strings. Each value is read by its exact JSON key.
 */
package com.apps.nybizz.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageChagedResponse {
    /**
     * The key is matched literally, including its space and this spelling, so a reply using any
     * other spelling leaves this field null.
     */
    @SerializedName("selected langauge")
    @Expose
    private String selectedLangauge;
    /**
     * The key ends with a space; without that exact key in the reply, language stays null.
     */
    @SerializedName("language ")
    @Expose
    private Language language;
    /**
     * Boxed, so a missing status stays null, and unboxing it to int throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getSelectedLangauge() {
        return selectedLangauge;
    }

    public void setSelectedLangauge(String selectedLangauge) {
        this.selectedLangauge = selectedLangauge;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    /**
     * Non-static inner class, so constructing one in code needs an enclosing
     * LanguageChagedResponse instance.
     */
    public class Language {

        @SerializedName("hello")
        @Expose
        private String hello;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("tset")
        @Expose
        private String tset;

        public String getTset() {
            return tset;
        }

        public void setTset(String tset) {
            this.tset = tset;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHello() {
            return hello;
        }

        public void setHello(String hello) {
            this.hello = hello;
        }

    }
}
