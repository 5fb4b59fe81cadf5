/*
 * Holds three text values returned for a gift activity page: a display flag, the activity and an
 * image. None of the fields is marked @Expose.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 断连发红包返回数据字段
 */
public class ActivityPageInfo implements Serializable {
    //是否显示打开红包的提示
    public String giftUsableFlag;
    /**
     * All three fields are plain Strings. The display flag above is text, not a boolean, and
     * nothing here interprets it.
     */
    public String giftActivity;
    //广告标题显示
    public String adMediumImage;
    public ActivityPageInfo() {
    }

    public String getAdMediumImage() {
        return adMediumImage;
    }

    public String getGiftActivity() {
        return giftActivity;
    }

    public String getGiftUsableFlag() {
        return giftUsableFlag;
    }

    public void setAdMediumImage(String adMediumImage) {
        this.adMediumImage = adMediumImage;
    }

    public void setGiftActivity(String giftActivity) {
        this.giftActivity = giftActivity;
    }

    public void setGiftUsableFlag(String giftUsableFlag) {
        this.giftUsableFlag = giftUsableFlag;
    }

    @Override
    public String toString() {
        // Prints each field between single quotes, so a null shows as 'null'.
        return "ActivityPageInfo{" +
                "giftUsableFlag='" + giftUsableFlag + '\'' +
                ", giftActivity='" + giftActivity + '\'' +
                ", adMediumImage='" + adMediumImage + '\'' +
                '}';
    }
}
