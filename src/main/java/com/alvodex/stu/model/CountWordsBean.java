/*
 * Pairs a long count with a nested CountSummaryBean; template starts at 0 and summary is null
 * until set, so callers reaching into its arrays must check it first.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CountWordsBean implements Serializable {
    public long template;
    public CountSummaryBean summary;

    public CountSummaryBean getSummary() {
        return summary;
    }

    public long getTemplate() {
        return template;
    }

    public void setSummary(CountSummaryBean summary) {
        this.summary = summary;
    }

    public void setTemplate(long template) {
        this.template = template;
    }
}
