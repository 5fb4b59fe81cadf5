/*
 * Groups seven optional share configurations, each a ShareTypeInfoDetail, one per order or scan
 * entry; a caller picks the field for the current entry and reads its titles and description.
 * Fields are public with matching getters and setters. Any of them may stay null when the data
 * lacks that key, so callers must check before use. Nothing here links the entries to one another.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Desc:订单页入口分享
 */

public class ShareTypeInfo implements Serializable {
    //    exchangeableOrder : {}                <!-- 可兑换订单 -->
    //            buySmallClassOneToFour : {}           <!-- 购买小班四对一 -->
    //            buyCN_FRN_Combos_FRNComment : {}      <!-- 购买中教外教组合套餐和外教点评 -->
    //            scanQRForeignOneToOne : {}            <!-- 扫码外教一对一 -->
    //            scanQRChineseOneToOne : {}            <!-- 扫码中教一对一 -->
    //            scanQRForeignComment : {}             <!-- 扫码外教点评 -->
    public ShareTypeInfoDetail exchangeableOrder;
    /**
     * Each field holds the object it is given, not a copy, so later changes to that object show
     * through here.
     */
    public ShareTypeInfoDetail buySmallClassOneToFour;
    public ShareTypeInfoDetail buyCN_FRN_Combos_FRNComment;
    /**
     * Not named in the comment above, yet handled like the rest, with its own getter and setter.
     */
    public ShareTypeInfoDetail todayTaskLuckyDraw;
    public ShareTypeInfoDetail scanQRForeignOneToOne;
    public ShareTypeInfoDetail scanQRChineseOneToOne;
    public ShareTypeInfoDetail scanQRForeignComment;


    public ShareTypeInfoDetail getBuyCN_FRN_Combos_FRNComment() {
        return buyCN_FRN_Combos_FRNComment;
    }

    public ShareTypeInfoDetail getBuySmallClassOneToFour() {
        return buySmallClassOneToFour;
    }

    public ShareTypeInfoDetail getExchangeableOrder() {
        return exchangeableOrder;
    }

    public ShareTypeInfoDetail getScanQRChineseOneToOne() {
        return scanQRChineseOneToOne;
    }

    public ShareTypeInfoDetail getScanQRForeignComment() {
        return scanQRForeignComment;
    }

    public ShareTypeInfoDetail getScanQRForeignOneToOne() {
        return scanQRForeignOneToOne;
    }

    public ShareTypeInfoDetail getTodayTaskLuckyDraw() {
        return todayTaskLuckyDraw;
    }

    public void setBuyCN_FRN_Combos_FRNComment(ShareTypeInfoDetail buyCN_FRN_Combos_FRNComment) {
        this.buyCN_FRN_Combos_FRNComment = buyCN_FRN_Combos_FRNComment;
    }

    public void setBuySmallClassOneToFour(ShareTypeInfoDetail buySmallClassOneToFour) {
        this.buySmallClassOneToFour = buySmallClassOneToFour;
    }

    public void setExchangeableOrder(ShareTypeInfoDetail exchangeableOrder) {
        this.exchangeableOrder = exchangeableOrder;
    }

    public void setScanQRChineseOneToOne(ShareTypeInfoDetail scanQRChineseOneToOne) {
        this.scanQRChineseOneToOne = scanQRChineseOneToOne;
    }

    public void setScanQRForeignComment(ShareTypeInfoDetail scanQRForeignComment) {
        this.scanQRForeignComment = scanQRForeignComment;
    }

    public void setScanQRForeignOneToOne(ShareTypeInfoDetail scanQRForeignOneToOne) {
        this.scanQRForeignOneToOne = scanQRForeignOneToOne;
    }

    public void setTodayTaskLuckyDraw(ShareTypeInfoDetail todayTaskLuckyDraw) {
        this.todayTaskLuckyDraw = todayTaskLuckyDraw;
    }

    @Override
    public String toString() {
        // Prints six of the seven entries; todayTaskLuckyDraw does not appear, so read it through
        // its getter when debugging. Each entry is rendered through ShareTypeInfoDetail.toString,
        // and a null entry prints as null.
        return "ShareTypeInfo{" +
                "exchangeableOrder=" + exchangeableOrder +
                ", buySmallClassOneToFour=" + buySmallClassOneToFour +
                ", buyCN_FRN_Combos_FRNComment=" + buyCN_FRN_Combos_FRNComment +
                ", scanQRForeignOneToOne=" + scanQRForeignOneToOne +
                ", scanQRChineseOneToOne=" + scanQRChineseOneToOne +
                ", scanQRForeignComment=" + scanQRForeignComment +
                '}';
    }
}
