/*
 * Pairs a paper id with its score list. It does not implement Serializable, unlike most of the
 * models beside it.
 */
package com.alvodex.stu.model;

import java.util.List;

/**
 * Function: 提交批改结果
 */
public class OCRSubmitResult {

    public String paper_id;
    /**
     * Null until set, so callers must check it before iterating.
     */
    public List<SubmitTestDataBean> score_list;

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public List<SubmitTestDataBean> getScore_list() {
        return score_list;
    }

    public void setScore_list(List<SubmitTestDataBean> score_list) {
        this.score_list = score_list;
    }
}
