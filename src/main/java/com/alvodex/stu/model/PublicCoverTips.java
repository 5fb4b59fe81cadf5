/*
 * Holds the texts for a public page cover: a description, a title and two warnings.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 公共页面的封面描述
 */

public class PublicCoverTips implements Serializable {

    public String coverDesc;
    public String publicWarning;
    public String coverTitle;
    public String kindergartenWarnings;

    /**
     * Only the description and title getters turn null into ""; getKindergartenWarnings and
     * getPublicWarning return their field as it is, null included, so callers must check those
     * two.
     */
    public String getCoverDesc() {
        return (coverDesc == null) ? "" : coverDesc;
    }

    public String getCoverTitle() {
        return (coverTitle == null) ? "" : coverTitle;
    }

    public String getKindergartenWarnings() {
        return kindergartenWarnings;
    }

    public String getPublicWarning() {
        return publicWarning;
    }

    public void setCoverDesc(String coverDesc) {
        this.coverDesc = coverDesc;
    }

    public void setCoverTitle(String coverTitle) {
        this.coverTitle = coverTitle;
    }

    public void setKindergartenWarnings(String kindergartenWarnings) {
        this.kindergartenWarnings = kindergartenWarnings;
    }

    public void setPublicWarning(String publicWarning) {
        this.publicWarning = publicWarning;
    }

    /**
     * Each field prints in quotes; a null field shows as null, not as the "" the getters give.
     */
    @Override
    public String toString() {
        return "PublicCoverTips{" +
                "coverDesc='" + coverDesc + '\'' +
                ", publicWarning='" + publicWarning + '\'' +
                ", coverTitle='" + coverTitle + '\'' +
                ", kindergartenWarnings='" + kindergartenWarnings + '\'' +
                '}';
    }
}
