/*
 * Holds a version string, a url and a list of YZSLines records. toString inlines the list through
 * each YZSLines toString, so the whole per-line and per-word tree appears in one string.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class YZS implements Serializable {
    public String version;
    public List<YZSLines> lines;
    public String url;

    public List<YZSLines> getLines() {
        return lines;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setLines(List<YZSLines> lines) {
        this.lines = lines;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "YZS{" +
                "version='" + version + '\'' +
                ", lines=" + lines +
                ", url='" + url + '\'' +
                '}';
    }
}
