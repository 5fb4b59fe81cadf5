/*
 * Holds one order row for a list: product and business text, state, amounts, times, payment and
 * membership flags, delivery data, and two combo lists. It keeps listData of OrderComboDetail and
 * listDataNew of OrderComboDetailNew side by side. The class never fills one list from the other,
 * so a reader must check whichever list the data source set. Every field is public, and each
 * getter and setter only passes the value through; there are no null defaults and no toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so Java computes one from the class shape.
 * Adding or removing a field then makes instances serialized earlier fail to read with
 * InvalidClassException.
 */
public class OrderListItem implements Serializable {

    public String busiType;
    public String productName;
    /**
     * orderAmount, couponAmount and balance are ints while payAmount is a double, so combining
     * them yields a double. No relation between these amounts is computed or enforced here.
     */
    public int orderAmount;
    /**
     * An int, unlike the String orderStatus in OrderData, so mapping between the two needs an
     * explicit conversion.
     */
    public int orderState;
    public String orderTime;
    public String transType;
    public String comboType;
    public double payAmount;
    /**
     * All three times are kept as plain text, and nothing here parses or orders them.
     */
    public String createtime;
    public String updatetime;
    public boolean memberCoupon;
    public String detail;
    public String userId;
    public String orderNo;
    public boolean paid;
    public int couponAmount;
    public String orderChannel;
    public boolean memberService;
    /**
     * merchantId, ext1 and ext2 are typed Object, so they accept any value. Callers must check the
     * runtime type before casting, or a ClassCastException follows.
     */
    public Object merchantId;
    public String invalidTime;
    public Object ext1;
    public Object ext2;
    /**
     * Both combo lists start null, and a row may carry either list, both or neither, so callers
     * should null-check each one before iterating.
     */
    public List<OrderComboDetail> listData;
    public int balance;
    public long id;
    /**
     * As in OrderData, this flag and orderAddressInfo are separate fields, and nothing here
     * requires the address to be present when the flag is true.
     */
    public boolean needAddress;
    public AddressInfo orderAddressInfo;
    public String deliveryDesc;
    public String orderVersion;
    public List<OrderComboDetailNew> listDataNew;

    public String getBusiType() {
        return busiType;
    }

    public String getProductName() {
        return productName;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getTransType() {
        return transType;
    }

    public String getComboType() {
        return comboType;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public boolean isMemberCoupon() {
        return memberCoupon;
    }

    public String getDetail() {
        return detail;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isPaid() {
        return paid;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public boolean isMemberService() {
        return memberService;
    }

    public Object getMerchantId() {
        return merchantId;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public Object getExt1() {
        return ext1;
    }

    public Object getExt2() {
        return ext2;
    }

    public List<OrderComboDetail> getListData() {
        return listData;
    }

    public int getBalance() {
        return balance;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setMemberCoupon(boolean memberCoupon) {
        this.memberCoupon = memberCoupon;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setMemberService(boolean memberService) {
        this.memberService = memberService;
    }

    public void setMerchantId(Object merchantId) {
        this.merchantId = merchantId;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setExt1(Object ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(Object ext2) {
        this.ext2 = ext2;
    }

    public void setListData(List<OrderComboDetail> listData) {
        this.listData = listData;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public AddressInfo getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public void setOrderAddressInfo(AddressInfo orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public String getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(String orderVersion) {
        this.orderVersion = orderVersion;
    }

    public List<OrderComboDetailNew> getListDataNew() {
        return listDataNew;
    }

    public void setListDataNew(List<OrderComboDetailNew> listDataNew) {
        this.listDataNew = listDataNew;
    }

}
