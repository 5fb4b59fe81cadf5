/*
 * Describes one free-experience type by a code, a display name and whether it can be upgraded.
 * toString wraps both strings in single quotes.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Describe:每个launch2和launch3下面的免费体验类型。
 */


public class FreeExperienceType implements Serializable{

  /**
   * A primitive boolean that defaults to false, so a type whose flag was never set reads as not
   * upgradable.
   */
  public boolean exchangeable;//是否可升级
  /**
   * The code and name are stored as given. Nothing here checks them against a fixed list or
   * against each other.
   */
  public String comboCategoryCode;//类型的code
  public String comboCategoryName;//类型的name

  public String getComboCategoryCode() {
    return comboCategoryCode;
  }

  public String getComboCategoryName() {
    return comboCategoryName;
  }

  public boolean isExchangeable() {
    return exchangeable;
  }

  public void setComboCategoryCode(String comboCategoryCode) {
    this.comboCategoryCode = comboCategoryCode;
  }

  public void setComboCategoryName(String comboCategoryName) {
    this.comboCategoryName = comboCategoryName;
  }

  public void setExchangeable(boolean exchangeable) {
    this.exchangeable = exchangeable;
  }

  @Override
  public String toString() {
    return "FreeExperienceType{" +
        "exchangeable=" + exchangeable +
        ", comboCategoryCode='" + comboCategoryCode + '\'' +
        ", comboCategoryName='" + comboCategoryName + '\'' +
        '}';
  }
}
