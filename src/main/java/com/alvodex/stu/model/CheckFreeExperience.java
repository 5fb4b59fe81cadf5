/*
 * Extends Result with an exchangeable flag and a list of FreeExperienceType entries, both read and
 * written through plain accessors.
 */
package com.alvodex.stu.model;

import java.util.List;

public class CheckFreeExperience extends Result{

    /**
     * Defaults to false until set.
     */
    public boolean exchangeable;
    public List<FreeExperienceType> comboCategoryExperences;

    public List<FreeExperienceType> getComboCategoryExperences() {
        return comboCategoryExperences;
    }

    public boolean isExchangeable() {
        return exchangeable;
    }

    public void setComboCategoryExperences(List<FreeExperienceType> comboCategoryExperences) {
        this.comboCategoryExperences = comboCategoryExperences;
    }

    public void setExchangeable(boolean exchangeable) {
        this.exchangeable = exchangeable;
    }

    @Override
    public String toString() {
        // Prints only the two fields declared here; nothing inherited from Result is included.
        return "CheckFreeExperience{" +
                "exchangeable=" + exchangeable +
                ", comboCategoryExperences=" + comboCategoryExperences +
                '}';
    }
}
