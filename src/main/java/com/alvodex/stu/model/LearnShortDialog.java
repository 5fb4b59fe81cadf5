/*
 * Describes one short dialog. It holds a checksum, a code, an Integer type with a type_string, and
 * a background string. It also holds an ordered list of LearnShortDialogItem lines, an actors map
 * from string to string, and a list of LearnOmnipotentIm entries. Every field is marked @Expose,
 * so each is kept even when Gson is built to skip unannotated fields. The getters return the
 * stored list and map themselves, so edits through them change this object.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LearnShortDialog implements Serializable {

    @Expose
    public String checksum;
    @Expose
    public String code;
    /**
     * Because this is a boxed Integer, an absent type reads as null and prints as null.
     */
    @Expose
    public Integer type;
    @Expose
    public String background;
    @Expose
    public String type_string;
    @Expose
    public List<LearnShortDialogItem> list;
    /**
     * Maps one string to another. Each item in list carries its own actor string, but nothing in
     * this class ties the two together.
     */
    @Expose
    public Map<String, String> actors;

    @Expose
    public List<LearnOmnipotentIm> omnipotent_im;

    public Map<String, String> getActors() {
        return actors;
    }

    public String getBackground() {
        return background;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public List<LearnShortDialogItem> getList() {
        return list;
    }

    public List<LearnOmnipotentIm> getOmnipotent_im() {
        return omnipotent_im;
    }

    public Integer getType() {
        return type;
    }

    public String getType_string() {
        return type_string;
    }

    public void setActors(Map<String, String> actors) {
        this.actors = actors;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<LearnShortDialogItem> list) {
        this.list = list;
    }

    public void setOmnipotent_im(List<LearnOmnipotentIm> omnipotent_im) {
        this.omnipotent_im = omnipotent_im;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setType_string(String type_string) {
        this.type_string = type_string;
    }

    @Override
    public String toString() {
        // Writes JSON-shaped text, printing list and actors through their own toString, so each
        // LearnShortDialogItem adds its own braces. omnipotent_im is not printed.
        return "{" +
                "\"checksum\":\"" + checksum + '\"' +
                ", \"code\":\"" + code + '\"' +
                ", \"type\":" + type +
                ", \"background\":\"" + background + '\"' +
                ", \"type_string\":\"" + type_string + '\"' +
                ", \"list\":" + list +
                ", \"actors\":" + actors +
                '}';
    }
}
