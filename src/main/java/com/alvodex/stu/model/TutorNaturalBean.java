/*
 * Holds one foreign teacher's record: ids, nationality, credential details, a personnel number, a
 * name and a picture. It is a plain data holder whose public fields and getters and setters read
 * and change the same values, with no checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TutorNaturalBean implements Serializable {

    /**
     * id and user_id are boxed Long, so unlike primitive fields they start null and can stay null;
     * unboxing them into long throws NullPointerException when unset.
     */
    public Long id;
    public Long user_id;                       //外教id
    public String nationality;                 //外教国籍
    /**
     * credential_number, credential_type and credential_color are separate Strings; nothing here
     * checks that they match one another.
     */
    public String credential_number;           //外教证件号
    public String credential_type;             //外教证件号类型
    public String credential_color;            //外教证件颜色
    /**
     * A String, so leading zeros and any letters are kept as given.
     */
    public String personnel_number;            //外教人事编号
    public String user_name;                   //外教姓名
    public String user_figure;                 //外教头像

    /**
     * Getters return each stored value directly, null included, with no defaults.
     */
    public String getCredential_color() {
        return credential_color;
    }

    public String getCredential_number() {
        return credential_number;
    }

    public String getCredential_type() {
        return credential_type;
    }

    public Long getId() {
        return id;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPersonnel_number() {
        return personnel_number;
    }

    public String getUser_figure() {
        return user_figure;
    }

    public Long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCredential_color(String credential_color) {
        this.credential_color = credential_color;
    }

    public void setCredential_number(String credential_number) {
        this.credential_number = credential_number;
    }

    public void setCredential_type(String credential_type) {
        this.credential_type = credential_type;
    }

    /**
     * Setters accept null, since the fields are boxed or String types.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPersonnel_number(String personnel_number) {
        this.personnel_number = personnel_number;
    }

    public void setUser_figure(String user_figure) {
        this.user_figure = user_figure;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
