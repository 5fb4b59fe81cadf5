/*
 * Holds the result of a confirmation: an int amount, a text label, the user's id and a flag saying
 * whether verification is finished, each stored as set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ExpressionConfirmBean implements Serializable{
    /**
     * amount : 20
     * text : “佳作”
     * user_id : 123456789
     * verify_finished : true
     */

    public int amount;
    public String text;
    /**
     * A long, so ids beyond the int range fit.
     */
    public long user_id;
    public boolean verify_finished;

    public int getAmount() {
        return amount;
    }

    public String getText() {
        return text;
    }

    public long getUser_id() {
        return user_id;
    }

    /**
     * Uses the is prefix that JavaBeans uses for boolean getters.
     */
    public boolean isVerify_finished() {
        return verify_finished;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setVerify_finished(boolean verify_finished) {
        this.verify_finished = verify_finished;
    }
}
