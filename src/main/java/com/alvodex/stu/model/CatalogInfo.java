/*
 * Holds a catalog's cover, name and summary strings as a serializable bean with direct accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CatalogInfo implements Serializable {

    public String catalogCover;
    public String catalogName;
    public String summary;

    public String getCatalogCover() {
        return catalogCover;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getSummary() {
        return summary;
    }

    public void setCatalogCover(String catalogCover) {
        this.catalogCover = catalogCover;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        // Includes all three fields, each quoted, so a null field prints as 'null'; for example
        // CatalogInfo{catalogCover='null', catalogName='Math', summary='null'}.
        return "CatalogInfo{" +
                "catalogCover='" + catalogCover + '\'' +
                ", catalogName='" + catalogName + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }
}
