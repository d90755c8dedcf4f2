/*
 * Maps a share-action reply: a message, a status, a share count, a link, and two extra strings for
 * stream duration and a banner.
 */
package com.apps.nybizz.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareResponse {

    /**
     * The field name equals the JSON key, so the annotation only restates it. The duration stays a
     * String exactly as sent and is never parsed to a number.
     */
    @SerializedName("live_stream_duration")
    @Expose
    private String live_stream_duration;
    @SerializedName("package_banner")
    @Expose
    private String package_banner;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Here the Java name differs from the key, so renaming the field keeps the mapping, but
     * changing the annotation text breaks it.
     */
    @SerializedName("total_share")
    @Expose
    private Integer totalShare;
    /**
     * Boxed like totalShare, so either can be null when the reply omits it.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Stored as the raw string; nothing here checks its form.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getLive_stream_duration() {
        return live_stream_duration;
    }

    public void setLive_stream_duration(String live_stream_duration) {
        this.live_stream_duration = live_stream_duration;
    }

    public String getPackage_banner() {
        return package_banner;
    }

    public void setPackage_banner(String package_banner) {
        this.package_banner = package_banner;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getTotalShare() {
        return totalShare;
    }

    public void setTotalShare(Integer totalShare) {
        this.totalShare = totalShare;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
