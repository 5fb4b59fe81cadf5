/*
 * Holds one combo in a sectioned layout. It has shared fields (code, detail name, validity, grade
 * and two int amounts) followed by four sections, and each section has a value string, a title
 * string and a list of ComprehendContentBean rows. Only the first section also carries a unit
 * string. All four section lists share the one nested row type, so code that renders a section can
 * treat them alike. Getters and setters only pass values through, and toString prints every field
 * for logging. Instances sit in OrderListItem.listDataNew beside the older OrderComboDetail list.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class OrderComboDetailNew implements Serializable {

    @Override
    public String toString() {
        return "OrderComboDetailNew{" +
                "combo_code='" + combo_code + '\'' +
                ", combo_name_detail='" + combo_name_detail + '\'' +
                ", combo_validity='" + combo_validity + '\'' +
                ", grade_info='" + grade_info + '\'' +
                ", originAmount=" + originAmount +
                ", promotAmount=" + promotAmount +
                ", comprehend='" + comprehend + '\'' +
                ", comprehend_title='" + comprehend_title + '\'' +
                ", comprehend_unit='" + comprehend_unit + '\'' +
                ", study='" + study + '\'' +
                ", study_title='" + study_title + '\'' +
                ", test='" + test + '\'' +
                ", test_title='" + test_title + '\'' +
                ", practice='" + practice + '\'' +
                ", practice_title='" + practice_title + '\'' +
                ", comprehend_content=" + comprehend_content +
                ", study_content=" + study_content +
                ", test_content=" + test_content +
                ", practice_content=" + practice_content +
                '}';
    }

    public String combo_code;
    public String combo_name_detail;
    public String combo_validity;
    public String grade_info;
    /**
     * Both amounts are int here, while OrderComboDetail.originAmount is a long, so a value above
     * Integer.MAX_VALUE (2147483647) cannot be held in these fields.
     */
    public int originAmount;
    public int promotAmount;
    /**
     * Only this first section has a _unit field; study, test and practice have just a value and a
     * title.
     */
    public String comprehend;
    public String comprehend_title;
    public String comprehend_unit;
    public String study;
    public String study_title;
    public String test;
    public String test_title;
    public String practice;
    public String practice_title;
    /**
     * Each list is null until set, and the four lists are independent: setting one never fills
     * another.
     */
    public List<ComprehendContentBean> comprehend_content;
    public List<ComprehendContentBean> study_content;
    public List<ComprehendContentBean> test_content;
    public List<ComprehendContentBean> practice_content;

    public String getCombo_code() {
        return combo_code;
    }

    public String getCombo_name_detail() {
        return combo_name_detail;
    }

    public String getCombo_validity() {
        return combo_validity;
    }

    public String getGrade_info() {
        return grade_info;
    }

    public int getOriginAmount() {
        return originAmount;
    }

    public int getPromotAmount() {
        return promotAmount;
    }

    public String getComprehend() {
        return comprehend;
    }

    public String getComprehend_title() {
        return comprehend_title;
    }

    public String getComprehend_unit() {
        return comprehend_unit;
    }

    public String getStudy() {
        return study;
    }

    public String getStudy_title() {
        return study_title;
    }

    public String getTest() {
        return test;
    }

    public String getTest_title() {
        return test_title;
    }

    public String getPractice() {
        return practice;
    }

    public String getPractice_title() {
        return practice_title;
    }

    public List<ComprehendContentBean> getComprehend_content() {
        return comprehend_content;
    }

    public List<ComprehendContentBean> getStudy_content() {
        return study_content;
    }

    public List<ComprehendContentBean> getTest_content() {
        return test_content;
    }

    public List<ComprehendContentBean> getPractice_content() {
        return practice_content;
    }

    public void setCombo_code(String combo_code) {
        this.combo_code = combo_code;
    }

    public void setCombo_name_detail(String combo_name_detail) {
        this.combo_name_detail = combo_name_detail;
    }

    public void setCombo_validity(String combo_validity) {
        this.combo_validity = combo_validity;
    }

    public void setGrade_info(String grade_info) {
        this.grade_info = grade_info;
    }

    public void setOriginAmount(int originAmount) {
        this.originAmount = originAmount;
    }

    public void setPromotAmount(int promotAmount) {
        this.promotAmount = promotAmount;
    }

    public void setComprehend(String comprehend) {
        this.comprehend = comprehend;
    }

    public void setComprehend_title(String comprehend_title) {
        this.comprehend_title = comprehend_title;
    }

    public void setComprehend_unit(String comprehend_unit) {
        this.comprehend_unit = comprehend_unit;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public void setStudy_title(String study_title) {
        this.study_title = study_title;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setTest_title(String test_title) {
        this.test_title = test_title;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public void setPractice_title(String practice_title) {
        this.practice_title = practice_title;
    }

    public void setComprehend_content(List<ComprehendContentBean> comprehend_content) {
        this.comprehend_content = comprehend_content;
    }

    public void setStudy_content(List<ComprehendContentBean> study_content) {
        this.study_content = study_content;
    }

    public void setTest_content(List<ComprehendContentBean> test_content) {
        this.test_content = test_content;
    }

    public void setPractice_content(List<ComprehendContentBean> practice_content) {
        this.practice_content = practice_content;
    }

    /**
     * Row type for all four section lists. It is static, so rows can be built without an outer
     * OrderComboDetailNew. It is Serializable because Java serialization of the outer object also
     * writes every list element, and an element that is not serializable would throw
     * NotSerializableException.
     */
    public static class ComprehendContentBean implements Serializable{
        public String detail;
        public String detail_unit;
        public String first_title;
        /**
         * Stored as a String, not a number, so any arithmetic or numeric sorting on it needs
         * parsing first; sorted as text, "10" comes before "9".
         */
        public String first_title_count;

        public String getDetail() {
            return detail;
        }

        public String getDetail_unit() {
            return detail_unit;
        }

        public String getFirst_title() {
            return first_title;
        }

        public String getFirst_title_count() {
            return first_title_count;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setDetail_unit(String detail_unit) {
            this.detail_unit = detail_unit;
        }

        public void setFirst_title(String first_title) {
            this.first_title = first_title;
        }

        public void setFirst_title_count(String first_title_count) {
            this.first_title_count = first_title_count;
        }
    }
}
