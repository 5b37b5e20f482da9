/*
 * Holds the app settings reply: a return code and a nested object carrying the CDN domain. Both
 * are set only by reflection, since no setters exist.
 */
package com.torlanix.data.model.openapp;

/**
 * The mobile app settings reply of APPNotification/GetMobileAppSettings.
 */
public class AppProfile {
    private String ReturnCode;
    private AppProfileData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public AppProfileData getAppProfileData() {
        return Data;
    }

    public static class AppProfileData {
        private String CDNDomain;

        public String getCDNDomain() {
            return CDNDomain;
        }
    }
}
