/*
 * Records a group id with two flags, whether the work is finished and whether a paper is new, and
 * can render them as a JSON-shaped string.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class OCRHomeworkStatus implements Serializable {

    public String group_id;
    public boolean has_finish;
    public boolean paper_has_new;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public boolean isHas_finish() {
        return has_finish;
    }

    public void setHas_finish(boolean has_finish) {
        this.has_finish = has_finish;
    }

    public boolean isPaper_has_new() {
        return paper_has_new;
    }

    public void setPaper_has_new(boolean paper_has_new) {
        this.paper_has_new = paper_has_new;
    }

    @Override
    public String toString() {
        // Concatenates the three fields, quoting only group_id. A null group_id prints as "null"
        // inside quotes, so ("g1", true, false) gives {"group_id":"g1", "has_finish":true,
        // "paper_has_new":false}.
        return "{"
                + "\"group_id\":\"" + group_id + "\""
                + ", \"has_finish\":" + has_finish
                + ", \"paper_has_new\":" + paper_has_new
                + "}";
    }

}
