/*
 * Serializable description of an exchange offer: an exchangeable flag, gift-related text fields,
 * an experience combo code and a list of Combo items. Only getExperienceComboCode substitutes a
 * value for null; every other getter returns its field as stored.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Intelligent implements Serializable {
    public boolean exchangeable;
    public String giftUsableFlag;
    public String giftActivity;
    public String giftActivityImageKey;
    public String experienceComboCode;
    public ArrayList<Combo> combos;

    public ArrayList<Combo> getCombos() {
        return combos;
    }

    /**
     * Returns "" in place of null, so callers can call String methods on the result without a null
     * check. The setter still accepts and stores null.
     */
    public String getExperienceComboCode() {
        return experienceComboCode == null ? "" : experienceComboCode;
    }

    public String getGiftActivity() {
        return giftActivity;
    }

    public String getGiftActivityImageKey() {
        return giftActivityImageKey;
    }

    public String getGiftUsableFlag() {
        return giftUsableFlag;
    }

    public boolean isExchangeable() {
        return exchangeable;
    }

    public void setCombos(ArrayList<Combo> combos) {
        this.combos = combos;
    }

    public void setExchangeable(boolean exchangeable) {
        this.exchangeable = exchangeable;
    }

    public void setExperienceComboCode(String experienceComboCode) {
        this.experienceComboCode = experienceComboCode;
    }

    public void setGiftActivity(String giftActivity) {
        this.giftActivity = giftActivity;
    }

    public void setGiftActivityImageKey(String giftActivityImageKey) {
        this.giftActivityImageKey = giftActivityImageKey;
    }

    public void setGiftUsableFlag(String giftUsableFlag) {
        this.giftUsableFlag = giftUsableFlag;
    }

    /**
     * experienceComboCode is left out of this text, so two objects that differ only in that code
     * print identically. combos prints through the list's toString, which calls each element's own
     * toString.
     */
    @Override
    public String toString() {
        return "Intelligent{" +
                "combos=" + combos +
                ", exchangeable=" + exchangeable +
                ", giftUsableFlag='" + giftUsableFlag + '\'' +
                ", giftActivity='" + giftActivity + '\'' +
                ", giftActivityImageKey='" + giftActivityImageKey + '\'' +
                '}';
    }
}
