/*
 * Groups reportable problems under a category: categroy and categroy_title name the group, and
 * problems lists entries that each hold a code and a description. The nested Problems type is
 * static, so entries can be built without an outer instance.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ReviewClassReportProblem implements Serializable {

    public String categroy;
    public String categroy_title;
    public List<Problems> problems;

    public String getCategroy() {
        return categroy;
    }

    public String getCategroy_title() {
        return categroy_title;
    }

    public List<Problems> getProblems() {
        return problems;
    }

    public void setCategroy(String categroy) {
        this.categroy = categroy;
    }

    public void setCategroy_title(String categroy_title) {
        this.categroy_title = categroy_title;
    }

    public void setProblems(List<Problems> problems) {
        this.problems = problems;
    }

    /**
     * Also Serializable, which the problems list needs for the whole object to serialize.
     */
    public static class Problems implements Serializable{

        public String code;
        public String desc;

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
