package app.model;

import java.io.Serializable;

public class WordRecord implements Serializable {
    public Long _id;
    public String word;

    public WordRecord() {
    }

    public WordRecord(Long _id) {
        this._id = _id;
    }

    public WordRecord(Long _id, String word) {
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
