/*
 * Groups award entries under a title: WalletModel carries the title and a list of GroupAwardEntity
 * records. Each entry holds an award code, an integer award type, a coupon code, a product code
 * and an expiry date kept as a raw string. Nothing here parses, checks or sorts these values;
 * callers read them through the getters or the public fields.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class WalletModel implements Serializable {

    public String groupTitle;
    public List<GroupAwardEntity> groupAwardList;

    public List<GroupAwardEntity> getGroupAwardList() {
        return groupAwardList;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupAwardList(List<GroupAwardEntity> groupAwardList) {
        this.groupAwardList = groupAwardList;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    /**
     * Declared static so an entry needs no enclosing WalletModel and can be serialized on its own.
     * It must stay Serializable, or serializing a WalletModel with a non-empty list fails with
     * NotSerializableException.
     */
    public static class GroupAwardEntity implements Serializable {
        public String awardCode;
        public int awardType;
        public String couponCode;
        public String expireDate;
        public String productCode;

        public String getAwardCode() {
            return awardCode;
        }

        public int getAwardType() {
            return awardType;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setAwardCode(String awardCode) {
            this.awardCode = awardCode;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }
    }
}
