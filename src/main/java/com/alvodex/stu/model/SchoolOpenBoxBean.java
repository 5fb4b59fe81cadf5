/*
 * Carries a show flag and a URL as public fields with plain getters, setters and a debug string.
 * Because it is Serializable and declares no serialVersionUID, its stream identity is computed
 * from the class shape, so adding or renaming members changes that identity.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class SchoolOpenBoxBean implements Serializable{

    public boolean flagShowWelfarePage;
    public String welfareUrl;

    public String getWelfareUrl() {
        return welfareUrl;
    }

    public boolean isFlagShowWelfarePage() {
        return flagShowWelfarePage;
    }

    public void setFlagShowWelfarePage(boolean flagShowWelfarePage) {
        this.flagShowWelfarePage = flagShowWelfarePage;
    }

    public void setWelfareUrl(String welfareUrl) {
        this.welfareUrl = welfareUrl;
    }

    @Override
    public String toString() {
        return "SchoolOpenBoxBean{" +
                "flagShowWelfarePage=" + flagShowWelfarePage +
                ", welfareUrl='" + welfareUrl + '\'' +
                '}';
    }
}
