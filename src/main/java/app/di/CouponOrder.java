/*
 * Serializable holder of three public strings, couponSN, durationId and orderSource, each also
 * reachable through a plain getter and setter; nothing is checked or defaulted, so a field never
 * set stays null.
 */
package app.di;

import java.io.Serializable;

public class CouponOrder implements Serializable {
    public String couponSN;
    public String durationId;
    public String orderSource;

    public String getCouponSN() {
        return couponSN;
    }

    public String getDurationId() {
        return durationId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setCouponSN(String couponSN) {
        this.couponSN = couponSN;
    }

    public void setDurationId(String durationId) {
        this.durationId = durationId;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
}
