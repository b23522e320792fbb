/*
 * Plain holder for five text values that Gson maps to and from JSON under keys equal to the field
 * names, read and written through getters and setters.
 */
package com.talnotec.homeworkouts.model;

public class AppInfo {

    @com.google.gson.annotations.SerializedName("appId")
    private String appId;

    @com.google.gson.annotations.SerializedName("appName")
    private String appName;

    @com.google.gson.annotations.SerializedName("icon")
    private String icon;

    @com.google.gson.annotations.SerializedName("descriptions")
    private String descriptions;

    @com.google.gson.annotations.SerializedName("promotion")
    private String promotion;

    public AppInfo() {}

    /**
     * Ignores its argument, so every field stays null, exactly as with the no-argument
     * constructor.
     */
    public AppInfo(int i) {}

    public final String getAppId() {
        return appId;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getDescriptions() {
        return descriptions;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getPromotion() {
        return promotion;
    }

    public final void setAppId(String str) {
        appId = str;
    }

    public final void setAppName(String str) {
        appName = str;
    }

    public final void setDescriptions(String str) {
        descriptions = str;
    }

    public final void setIcon(String str) {
        icon = str;
    }

    public final void setPromotion(String str) {
        promotion = str;
    }
}
