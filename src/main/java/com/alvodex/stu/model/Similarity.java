package com.alvodex.stu.model;

public class Similarity {
    private double equal;
    private String result;
    private long coins;
    private long credit;

    public double getEqual() {
        return equal;
    }

    public void setEqual(double equal) {
        this.equal = equal;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public long getCredit() {
        return credit;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }
}
