/*
 * Records a patch version, its load state and the app channel as strings, and prints them as a
 * JSON-like object.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class PatchInfo  implements Serializable{
    public String appChannel;
    public String patchLoadState;
    public String patchVersion;

    public String getAppChannel() {
        return appChannel;
    }

    public String getPatchLoadState() {
        return patchLoadState;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setPatchLoadState(String patchLoadState) {
        this.patchLoadState = patchLoadState;
    }

    public void setPatchVersion(String patchVersion) {
        this.patchVersion = patchVersion;
    }

    /**
     * Places each value between double quotes without escaping, so a null field prints as "null".
     * The key order is patchVersion, patchLoadState, appChannel.
     */
    @Override
    public String toString() {
        return "{" +
                "\"patchVersion\":\"" + patchVersion + '\"' +
                ", \"patchLoadState\":\"" + patchLoadState + '\"' +
                ", \"appChannel\":\"" + appChannel + '\"' +
                '}';
    }
}
