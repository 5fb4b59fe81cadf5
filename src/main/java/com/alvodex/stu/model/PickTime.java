/*
 * Collects a time-selection request: order id, product and tutor types, a combo type, a select
 * mode, a SKU id and a list of selected times.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class PickTime implements Serializable{

    /**
     * Read and written through getType and setType, so bean introspection sees a property named
     * type rather than comboType.
     */
    public String comboType;
    /**
     * A Long, so it can be null, while selectMode and skuId are ints that default to 0.
     */
    public Long orderId;
    public String productType;
    public int selectMode;
    /**
     * The setter stores the caller's list itself; the getter returns that same reference.
     */
    public List<SelectTime> selectedTimes;
    public int skuId;
    public String tutorType;

    public Long getOrderId() {
        return orderId;
    }

    public String getProductType() {
        return productType;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public List<SelectTime> getSelectedTimes() {
        return selectedTimes;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getTutorType() {
        return tutorType;
    }

    public String getType() {
        return comboType;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setSelectedTimes(List<SelectTime> selectedTimes) {
        this.selectedTimes = selectedTimes;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setTutorType(String tutorType) {
        this.tutorType = tutorType;
    }

    public void setType(String comboType) {
        this.comboType = comboType;
    }
}
