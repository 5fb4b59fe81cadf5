package app.model;

import java.io.Serializable;

public class TextTemplate implements Serializable {
    public Long _id;
    public String text;
    public String templet;
    public Integer time;
    public Integer level;

    public TextTemplate() {
    }

    public TextTemplate(Long _id) {
        this._id = _id;
    }

    public TextTemplate(Long _id, String text, String templet, Integer time, Integer level) {
        this._id = _id;
        this.text = text;
        this.templet = templet;
        this.time = time;
        this.level = level;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTemplet() {
        return templet;
    }

    public void setTemplet(String templet) {
        this.templet = templet;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
