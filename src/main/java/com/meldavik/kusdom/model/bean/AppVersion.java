/*
 * Has only getters. versionCode is an int so it can be compared as a number, and apkDownloadUrl is
 * where the package is fetched from.
 */
package com.meldavik.kusdom.model.bean;

/**
 * Latest app version offered by common/version.
 */
public class AppVersion {
    private int versionCode;
    private String apkDownloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkDownloadUrl() {
        return apkDownloadUrl;
    }
}
