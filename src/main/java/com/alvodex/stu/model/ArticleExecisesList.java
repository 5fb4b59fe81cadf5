/*
 * Stores a list of question groups for reading exercises together with an int index. Nothing here
 * ties the index to the bounds of the list.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 缓存阅读列表的练习
 */
public class ArticleExecisesList  implements Serializable {
    /**
     * question_list : [{"course_code":1,"unit_code":3,"is_grammar":false,"questions":[{"conditions":""}]}]
     * index : 2
     */

    public int index;
    /**
     * course_code : 1
     * unit_code : 3
     * is_grammar : false
     * questions : [{"conditions":""}]
     */

    public List<QuestionsList> question_list;

    /**
     * Defaults to 0 when unset; no check keeps it within question_list.
     */
    public int getIndex() {
        return index;
    }

    /**
     * May be null if never set.
     */
    public List<QuestionsList> getQuestion_list() {
        return question_list;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setQuestion_list(List<QuestionsList> question_list) {
        this.question_list = question_list;
    }
}
