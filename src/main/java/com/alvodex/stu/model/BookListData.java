/*
 * Carries a grade string and a typeV3 string as a serializable pair; both stay null until set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class BookListData implements Serializable{

    public String grade;
    public String typeV3;

    public String getGrade() {
        return grade;
    }

    public String getTypeV3() {
        return typeV3;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setTypeV3(String typeV3) {
        this.typeV3 = typeV3;
    }
}
