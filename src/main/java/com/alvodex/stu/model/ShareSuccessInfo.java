/*
 * Pairs a shared url with the platform it went to; both are set by the constructor and exposed as
 * public fields.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Desc:分享信息
 */

public class ShareSuccessInfo implements Serializable {
    public ShareSuccessInfo(String url,String platform){
        this.url=url;
        this.platform=platform;
    }

    public String url;
    public String platform;

}
