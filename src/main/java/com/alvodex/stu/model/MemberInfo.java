/*
 * Carries a member's status and pricing as public fields, nearly all strings, each marked with
 * Gson's @Expose so that a Gson instance configured to honour the annotation reads and writes
 * every one of them. Flags such as canTry, canJoinBigLecture and isTodayTry are strings, not
 * booleans, so callers compare text with equals. Four getters (getBigLectureExpireDate,
 * getLightMemberPrice, getPromotionCommentQuantity and isCanJoinBigLecture) turn null into an
 * empty string, while the rest return the raw field. The field isTodayTry is reached through two
 * getters and two setters that all touch the same storage.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 会员信息实体类
 */
public class MemberInfo implements Serializable {

    // 会员类型
    @Expose
    public String type;

    @Expose
    public String privilege; //会员特权信息

    @Expose
    public String startEffectDate;

    @Expose
    public String expireDate; //过期时间

    @Expose
    public String canTry;

    /**
     * An int, so a value never set reads as 0, not null.
     */
    @Expose
    public int dayLimitCount; // 每日点评次数

    /**
     * Same as dayLimitCount: an unset value reads as 0.
     */
    @Expose
    public int evalConsumeCount; // 每次点评消耗次数

    @Expose
    public String expirePrompt;

    @Expose
    public String expireDateDesc;//到期时间描述

    @Expose
    public String promotionPrice;

    @Expose
    public String promotionCommentQuantity;

    @Expose
    public String canJoinBigLecture; // 是否能加入大课

    @Expose
    public String bigLectureExpireDate; // 大课过期时间

    @Expose
    public String lightMemberPrice; // 轻体验会员价格，可能为空

    /**
     * The field shares its name with the method isTodayTry() below; Java allows this, and the
     * field stays the single store behind both accessor pairs.
     */
    @Expose
    public String isTodayTry; // 是否可以进行今日体验会员

    @Expose
    public String trialDurationDesc; // 今日体验会员时长文案说明

    @Expose
    public String androidLightMemberPrice;

    @Expose
    public String showMemberPageConfig;

    @Expose
    public String priceDesc;

    @Expose
    public String showType;

    public String getAndroidLightMemberPrice() {
        return androidLightMemberPrice;
    }

    public String getBigLectureExpireDate() {
        // Null becomes "" so callers can print or call string methods without a check; a stored
        // empty string also returns "", so the two cases cannot be told apart.
        if (bigLectureExpireDate == null) return "";
        return bigLectureExpireDate;
    }

    public String getCanJoinBigLecture() {
        // Unlike isCanJoinBigLecture below, this returns null unchanged when the field is unset.
        return canJoinBigLecture;
    }

    public String getCanTry() {
        return canTry;
    }

    public int getDayLimitCount() {
        return dayLimitCount;
    }

    public int getEvalConsumeCount() {
        return evalConsumeCount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpireDateDesc() {
        return expireDateDesc;
    }

    public String getExpirePrompt() {
        return expirePrompt;
    }

    public String getIsTodayTry() {
        return isTodayTry;
    }

    public String getLightMemberPrice() {
        // Same null-to-empty rule; getAndroidLightMemberPrice has no such guard and can return
        // null.
        if (lightMemberPrice == null) return "";
        return lightMemberPrice;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getPrivilege() {
        return privilege;
    }

    public String getPromotionCommentQuantity() {
        // Null becomes "", so a caller appending this to text gets nothing instead of "null".
        if (promotionCommentQuantity == null) return "";
        return promotionCommentQuantity;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getShowMemberPageConfig() {
        return showMemberPageConfig;
    }

    public String getShowType() {
        return showType;
    }

    public String getStartEffectDate() {
        return startEffectDate;
    }

    public String getTrialDurationDesc() {
        return trialDurationDesc;
    }

    public String getType() {
        return type;
    }

    /**
     * Despite the "is" prefix this returns the string, not a boolean, and null becomes ""; test
     * the text with equals rather than checking for null.
     */
    public String isCanJoinBigLecture() {
        if (canJoinBigLecture == null) return "";
        return canJoinBigLecture;
    }

    public String isTodayTry() {
        // Returns the same value as getIsTodayTry, with no null guard in either.
        return isTodayTry;
    }

    public void setAndroidLightMemberPrice(String androidLightMemberPrice) {
        this.androidLightMemberPrice = androidLightMemberPrice;
    }

    public void setBigLectureExpireDate(String bigLectureExpireDate) {
        this.bigLectureExpireDate = bigLectureExpireDate;
    }

    public void setCanJoinBigLecture(String canJoinBigLecture) {
        this.canJoinBigLecture = canJoinBigLecture;
    }

    public void setCanTry(String canTry) {
        this.canTry = canTry;
    }

    public void setDayLimitCount(int dayLimitCount) {
        this.dayLimitCount = dayLimitCount;
    }

    public void setEvalConsumeCount(int evalConsumeCount) {
        this.evalConsumeCount = evalConsumeCount;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpireDateDesc(String expireDateDesc) {
        this.expireDateDesc = expireDateDesc;
    }

    public void setExpirePrompt(String expirePrompt) {
        this.expirePrompt = expirePrompt;
    }

    public void setIsTodayTry(String todayTry) {
        // Writes the same field as setTodayTry, so whichever is called last wins.
        isTodayTry = todayTry;
    }

    public void setLightMemberPrice(String lightMemberPrice) {
        this.lightMemberPrice = lightMemberPrice;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public void setPromotionCommentQuantity(String promotionCommentQuantity) {
        this.promotionCommentQuantity = promotionCommentQuantity;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setShowMemberPageConfig(String showMemberPageConfig) {
        this.showMemberPageConfig = showMemberPageConfig;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStartEffectDate(String startEffectDate) {
        this.startEffectDate = startEffectDate;
    }

    /**
     * Alias of setIsTodayTry; both assign isTodayTry.
     */
    public void setTodayTry(String todayTry) {
        this.isTodayTry = todayTry;
    }

    public void setTrialDurationDesc(String trialDurationDesc) {
        this.trialDurationDesc = trialDurationDesc;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints all twenty fields in declaration order, quoting strings, so a null string shows as
     * 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "MemberInfo{" +
                "type='" + type + '\'' +
                ", privilege='" + privilege + '\'' +
                ", startEffectDate='" + startEffectDate + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", canTry='" + canTry + '\'' +
                ", dayLimitCount=" + dayLimitCount +
                ", evalConsumeCount=" + evalConsumeCount +
                ", expirePrompt='" + expirePrompt + '\'' +
                ", expireDateDesc='" + expireDateDesc + '\'' +
                ", promotionPrice='" + promotionPrice + '\'' +
                ", promotionCommentQuantity='" + promotionCommentQuantity + '\'' +
                ", canJoinBigLecture='" + canJoinBigLecture + '\'' +
                ", bigLectureExpireDate='" + bigLectureExpireDate + '\'' +
                ", lightMemberPrice='" + lightMemberPrice + '\'' +
                ", isTodayTry='" + isTodayTry + '\'' +
                ", trialDurationDesc='" + trialDurationDesc + '\'' +
                ", androidLightMemberPrice='" + androidLightMemberPrice + '\'' +
                ", showMemberPageConfig='" + showMemberPageConfig + '\'' +
                ", showType='" + showType + '\'' +
                '}';
    }
}
