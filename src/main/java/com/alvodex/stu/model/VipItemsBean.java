/*
 * Describes one purchasable item with its price, total price, period and period unit as strings.
 * It also carries an int type, title and description texts, a colour type string, and optional
 * links to a course type and a chosen frequency. Everything is public, with accessors and no
 * logic.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/***
 * 课节 ， vip ，item 实体
 */

public class VipItemsBean implements Serializable {

    /**
     * Prices are strings, and no arithmetic happens here. totalItemPrice is stored as given and is
     * never computed from itemPrice and period.
     */
    public String itemPrice;
    /**
     * type is an int that defaults to 0, while codeType is a separate string. Neither is checked
     * against the other.
     */
    public int type;
    public String typeTitle;
    public String codeType;
    public String description;
    public String detailDescription;
    public String colorType;
    public String title;
    public String period;
    public String periodUnit;
    public String totalItemPrice;
    /**
     * The setters store the given objects by reference without copying. A frequency bean set here
     * and also held in a VipCourseTypeBean list is one object, so a change to its isChecked shows
     * in both.
     */
    public VipCourseTypeBean vipCourseTypeData;
    public VipCourseFrequencyBean vipCourseFrequencyBean;

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public String getTotalItemPrice() {
        return totalItemPrice;
    }

    public void setTotalItemPrice(String totalItemPrice) {
        this.totalItemPrice = totalItemPrice;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public VipCourseTypeBean getVipCourseTypeData() {
        return vipCourseTypeData;
    }

    public void setVipCourseTypeData(VipCourseTypeBean vipCourseTypeData) {
        this.vipCourseTypeData = vipCourseTypeData;
    }

    public VipCourseFrequencyBean getVipCourseFrequencyBean() {
        return vipCourseFrequencyBean;
    }

    public void setVipCourseFrequencyBean(VipCourseFrequencyBean vipCourseFrequencyBean) {
        this.vipCourseFrequencyBean = vipCourseFrequencyBean;
    }

}
