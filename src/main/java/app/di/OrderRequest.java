/*
 * Serializable carrier for five order strings: memberCode, durationId, couponSN, orderSource and
 * appVersion. It repeats CouponOrder's three fields and adds memberCode and appVersion; every
 * field is public and can be written directly or through its setter, with no validation, so any
 * field left unset stays null.
 */
package app.di;

import java.io.Serializable;

public class OrderRequest implements Serializable{
    public String memberCode;
    public String durationId;
    public String couponSN;
    public String orderSource;
    public String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCouponSN() {
        return couponSN;
    }

    public String getDurationId() {
        return durationId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCouponSN(String couponSN) {
        this.couponSN = couponSN;
    }

    public void setDurationId(String durationId) {
        this.durationId = durationId;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
}
