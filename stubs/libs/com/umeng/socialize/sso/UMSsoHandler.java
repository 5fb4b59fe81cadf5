// Stand-in for Umeng social v4 UMSsoHandler: no platform client is installed here.
package com.umeng.socialize.sso;

public class UMSsoHandler {
    public boolean isClientInstalled() {
        return false;
    }

    public void addToSocialSDK() {
    }
}
