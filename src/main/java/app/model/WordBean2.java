package app.model;

import java.io.Serializable;

public class WordBean2 implements Serializable {
    public Long _id;
    public String word;

    public WordBean2() {
    }

    public WordBean2(Long _id) {
        this._id = _id;
    }

    public WordBean2(Long _id, String word) {
        this._id = _id;
        this.word = word;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
