/*
 * Carries the details of one cash withdrawal request: a trade code, an account type, and payee
 * identity, bank and mobile fields, all stored as given by the setters or by direct field access.
 * toString renders every field into a JSON-style string, so it is the one place where the whole
 * record is turned into text.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 兑换提现
 */
public class ExchangeCash implements Serializable {

    public String qrCode; //交易码
    /**
     * Kept as an int, so it is 0 until set; no range of allowed types is checked here.
     */
    public int accountType;//账户类型
    public String source;
    public String accountName; //户名
    public String idNo; // 身份证号
    public String bankCard;//银行卡号
    public String accountBank; //开户行
    public String province; //省
    public String city; //市
    public String branchBank;//分行
    public String mobile;//手机号码
    public String zfb;//支付宝

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBranchBank() {
        return branchBank;
    }

    public String getCity() {
        return city;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSource() {
        return source;
    }

    public String getZfb() {
        return zfb;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBranchBank(String branchBank) {
        this.branchBank = branchBank;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setZfb(String zfb) {
        this.zfb = zfb;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation: string fields are wrapped in double quotes and
        // inserted without escaping, while accountType is written as a bare number. A null field
        // prints as the word null inside quotes, so with qrCode null and accountType 2 the output
        // starts {"qrCode":"null", "accountType":2. All twelve fields appear, including idNo,
        // bankCard and mobile.
        return "{" +
                "\"qrCode\":\"" + qrCode + '\"' +
                ", \"accountType\":" + accountType +
                ", \"source\":\"" + source + '\"' +
                ", \"accountName\":\"" + accountName + '\"' +
                ", \"idNo\":\"" + idNo + '\"' +
                ", \"bankCard\":\"" + bankCard + '\"' +
                ", \"accountBank\":\"" + accountBank + '\"' +
                ", \"province\":\"" + province + '\"' +
                ", \"city\":\"" + city + '\"' +
                ", \"branchBank\":\"" + branchBank + '\"' +
                ", \"mobile\":\"" + mobile + '\"' +
                ", \"zfb\":\"" + zfb + '\"' +
                '}';
    }
}
