// Stand-in for Umeng social v4 SocializeConfig: gives the SSO handler of a platform.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    public UMSsoHandler getSsoHandler(int requestCode) {
        return new UMSsoHandler();
    }
}
