package com.alvodex.stu.model;

import android.util.SparseArray;

import java.io.Serializable;

/**
 * plist配置
 */
public class PlistConfig implements Serializable {
    /**
     * SparseArray maps int keys to values, and looking up a key that is not present returns null.
     */
    public SparseArray<CatalogInfo> catalogInfoMap;
    public String defaultCoverPath;
    public SparseArray<LayoutConfigMenu> menuMap;

    public SparseArray<CatalogInfo> getCatalogInfoMap() {
        return this.catalogInfoMap;
    }

    public String getDefaultCoverPath() {
        return this.defaultCoverPath;
    }

    public SparseArray<LayoutConfigMenu> getMenuMap() {
        return this.menuMap;
    }

    public void setCatalogInfoMap(SparseArray<CatalogInfo> catalogInfoMap) {
        this.catalogInfoMap = catalogInfoMap;
    }

    public void setDefaultCoverPath(String defaultCoverPath) {
        this.defaultCoverPath = defaultCoverPath;
    }

    public void setMenuMap(SparseArray<LayoutConfigMenu> menuMap) {
        this.menuMap = menuMap;
    }

    /**
     * The maps print through SparseArray.toString, e.g. {3=...}, or {} when empty. A null map
     * prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"defaultCoverPath\":\"");
        sb.append(this.defaultCoverPath);
        sb.append("\", \"catalogInfoMap\":");
        sb.append(this.catalogInfoMap);
        sb.append(", \"menuMap\":");
        sb.append(this.menuMap);
        sb.append("}");
        return sb.toString();
    }
}
