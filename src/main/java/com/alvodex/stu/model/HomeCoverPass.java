/*
 * Carries an order's type, payment status and order status as three strings, each marked @Expose
 * for Gson.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HomeCoverPass implements Serializable{
  /**
   * None of the three strings is checked against a fixed set of values in this class.
   */
  @Expose
  public String orderType;
  @Expose
  public String paymentStatus;
  @Expose
  public String orderStatus;

  public String getOrderType() {
    return orderType;
  }

  public String getPaymentStatus() {
    return paymentStatus;
  }

  public String getOrderStatus() {
    return orderStatus;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public void setPaymentStatus(String paymentStatus) {
    this.paymentStatus = paymentStatus;
  }

  public void setOrderStatus(String orderStatus) {
    this.orderStatus = orderStatus;
  }

  @Override
  public String toString() {
    // Prints the values without quotes, unlike the quoted style used by the other beans.
    return "HomeCoverPass{" +
        "orderType=" + orderType +
        ", paymentStatus=" + paymentStatus +
        ", orderStatus=" + orderStatus +
        '}';
  }
}
