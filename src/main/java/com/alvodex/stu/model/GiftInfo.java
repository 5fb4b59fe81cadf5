/*
 * Holds one gift tied to an activity. It has a database id, create and update times kept as
 * strings, product, activity, gift and combo codes, a gift type, a per-order amount, a large IP
 * image and three ad image sizes, plus several display texts. Four getters return an empty string
 * instead of null: giftName, giftPeriodDesc, giftTitleDesc and giftPriceDesc. Every other getter
 * hands back the raw field, which may be null. toString reads the fields directly rather than
 * through the getters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class GiftInfo implements Serializable {
    /**
     * A primitive int, so a gift whose id was never set holds 0.
     */
    public int id;//这个赠品在数据库中的id
    /**
     * createTime and updateTime are plain strings. Nothing in this class parses, compares or
     * checks their format.
     */
    public String createTime;
    public String updateTime;
    public String productCode;//产品code
    public String activityCode;//所属活动code
    public String giftCode;//赠品code E_COUPON
    public String giftName;//赠品名称
    /**
     * giftDesc has no null guard in its getter. A caller that shows it must handle null itself.
     */
    public String giftDesc;//价格描述：如xxx元先赠后扣（原价xxx元)
    public String giftType;//赠品的类型，目前有COUPON（智能会话），PPT（课程），OTHER（原来的书法课和国学课），E_COUPON（电子优惠券）
    public String comboCode;//课程code(arrange)
    /**
     * Stored as a primitive int, so a gift built without calling setPerOrderAmount holds 0.
     */
    public int perOrderAmount;//赠品数量。目前默认是1
    public String ipLargeImage;//ip大图（勋章）
    public String adLargeLargeImage;//图片类型，目前有一下几种：LARGE 大，MEDIUM中，MINI小图。这里是LARGE
    public String adLargeMediumImage;//这里是MEDIUM
    public String adLargeMiniImage;//这里是MINI
    public String giftPeriodDesc;//赠品期限描述：312天（凑整促销文案）
    public String giftTitleDesc;//赠品标题描述：参加本次测评课可获得312天【气质课】（凑整促销文案）
    public String giftPriceDesc;//赠品价格及期限描述：气质课：312天（199元)（凑整促销文案）
    public String giftAnPriceDesc;//赠品具体内容描述：原价3688元(凑整促销文案）
    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftAnPriceDesc() {
        return giftAnPriceDesc;
    }

    public void setGiftAnPriceDesc(String giftAnPriceDesc) {
        this.giftAnPriceDesc = giftAnPriceDesc;
    }

    public String getGiftTitleDesc() {
        // Swaps a null giftTitleDesc for an empty string, so this getter never returns null. The
        // field itself still holds null, and toString shows that.
        return giftTitleDesc== null?"":giftTitleDesc;
    }

    public void setGiftTitleDesc(String giftTitleDesc) {
        this.giftTitleDesc = giftTitleDesc;
    }


    public String getGiftPriceDesc() {
        // Follows the same rule as getGiftTitleDesc. A null giftPriceDesc comes back as an empty
        // string, and any other value comes back unchanged.
        return giftPriceDesc== null?"":giftPriceDesc;
    }

    public void setGiftPriceDesc(String giftPriceDesc) {
        this.giftPriceDesc = giftPriceDesc;
    }



    public String getGiftPeriodDesc() {
        // Same null-to-empty rule for giftPeriodDesc. setGiftPeriodDesc still accepts null; only
        // the read is guarded.
        return giftPeriodDesc ==null?"":giftPeriodDesc;
    }

    public void setGiftPeriodDesc(String giftPeriodDesc) {
        this.giftPeriodDesc = giftPeriodDesc;
    }



    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getGiftName() {
        // giftName is guarded like the three description texts above. This differs from giftDesc,
        // giftAnPriceDesc and the code fields, whose getters return null when unset.
        return giftName==null?"":giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftDesc() {
        // Returns the raw value, so null is possible here even though the neighbouring name getter
        // never yields null.
        return giftDesc;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public String getGiftType() {
        // giftType is a free string. Nothing here restricts it to the types listed in the field
        // comment.
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getComboCode() {
        return comboCode;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public int getPerOrderAmount() {
        return perOrderAmount;
    }

    public void setPerOrderAmount(int perOrderAmount) {
        this.perOrderAmount = perOrderAmount;
    }

    public String getIpLargeImage() {
        return ipLargeImage;
    }

    public void setIpLargeImage(String ipLargeImage) {
        this.ipLargeImage = ipLargeImage;
    }

    public String getAdLargeLargeImage() {
        return adLargeLargeImage;
    }

    public void setAdLargeLargeImage(String adLargeLargeImage) {
        this.adLargeLargeImage = adLargeLargeImage;
    }

    public String getAdLargeMediumImage() {
        return adLargeMediumImage;
    }

    public void setAdLargeMediumImage(String adLargeMediumImage) {
        this.adLargeMediumImage = adLargeMediumImage;
    }

    public String getAdLargeMiniImage() {
        return adLargeMiniImage;
    }

    public void setAdLargeMiniImage(String adLargeMiniImage) {
        this.adLargeMiniImage = adLargeMiniImage;
    }

    @Override
    public String toString() {
        // Built from the fields, not the getters. Unset text fields therefore print as null inside
        // quotes, for example giftName='null'.
        return "GiftInfo{" +
                "id=" + id +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", productCode='" + productCode + '\'' +
                ", activityCode='" + activityCode + '\'' +
                ", giftCode='" + giftCode + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftDesc='" + giftDesc + '\'' +
                ", giftType='" + giftType + '\'' +
                ", comboCode='" + comboCode + '\'' +
                ", perOrderAmount=" + perOrderAmount +
                ", ipLargeImage='" + ipLargeImage + '\'' +
                ", adLargeLargeImage='" + adLargeLargeImage + '\'' +
                ", adLargeMediumImage='" + adLargeMediumImage + '\'' +
                ", adLargeMiniImage='" + adLargeMiniImage + '\'' +
                ", giftPeriodDesc='" + giftPeriodDesc + '\'' +
                ", giftTitleDesc='" + giftTitleDesc + '\'' +
                ", giftPriceDesc='" + giftPriceDesc + '\'' +
                '}';
    }
}
