/*
 * Holds seven string fields named for a trial offer: type, privilege, expiry date, comment
 * quantity, duration with a separate text form, and price. Because every field is text, durations,
 * quantities and prices need parsing before any arithmetic, and any value never set is null. The
 * accessors do no checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MemberTryout implements Serializable {

    public String expireDate;
    public String privilege;
    public String trialCommentQuantity;
    /**
     * trialDuration and trialDurationText are stored apart, so setting one leaves the other
     * unchanged.
     */
    public String trialDuration;
    public String trialDurationText;
    public String trialMemberPrice;
    public String type;

    public String getExpireDate() {
        return expireDate;
    }

    public String getPrivilege() {
        return privilege;
    }

    public String getTrialCommentQuantity() {
        return trialCommentQuantity;
    }

    public String getTrialDuration() {
        return trialDuration;
    }

    public String getTrialDurationText() {
        return trialDurationText;
    }

    public String getTrialMemberPrice() {
        return trialMemberPrice;
    }

    public String getType() {
        return type;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public void setTrialCommentQuantity(String trialCommentQuantity) {
        this.trialCommentQuantity = trialCommentQuantity;
    }

    public void setTrialDuration(String trialDuration) {
        this.trialDuration = trialDuration;
    }

    public void setTrialDurationText(String trialDurationText) {
        this.trialDurationText = trialDurationText;
    }

    public void setTrialMemberPrice(String trialMemberPrice) {
        this.trialMemberPrice = trialMemberPrice;
    }

    public void setType(String type) {
        this.type = type;
    }
}
