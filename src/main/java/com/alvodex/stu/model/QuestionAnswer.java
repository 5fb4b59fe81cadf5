/*
 * Stores the standard answer data for one oral question: its id, the speaking role, an audio path,
 * a list of accepted answer sentences and a grammar breakdown held in ml_grammars. The grammar
 * sample shows lettered groups of word slots, a standard_answer_tag and a dismatch count map.
 * Getters and setters pass values straight through, and toString prints every field, using the
 * list's own toString and that of OralTestMlGrammar.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 保存标准答案对象。
 */

public class QuestionAnswer implements Serializable {


    /**
     * question_id : 6799
     * question_actor : 外教
     * question_audio : mp3/6798.mp3
     * ml_answers : ["I don't see it","Yeah, it's a little girl","Yes ,it is.","I didn't see it."]
     * ml_grammars : {"A":[{"参照词":"this"},{"数词":"three"},{"参照词":"those"},{"参照词":"the"},{"参照词":"each"}],"B":[{"be动词":"is"}],"C":[{"修饰词":"big"},{"修饰词":"little"}],"D":[{"的词":"of"},{"故事":"story"},{"书":"book"}],"E":[{"额外词":""}],"standard_answer_tag":["ABCD"],"dismatch":{"修饰词":1,"的词":1,"数词":1,"参照词":3}}
     */

    public String question_id;
    public String question_actor;
    public String question_audio;
    /**
     * ml_answers holds several acceptable sentences, four in the sample, and stays null if it is
     * never set.
     */
    public List<String> ml_answers;
    /**
     * A : [{"参照词":"this"},{"数词":"three"},{"参照词":"those"},{"参照词":"the"},{"参照词":"each"}]
     * B : [{"be动词":"is"}]
     * C : [{"修饰词":"big"},{"修饰词":"little"}]
     * D : [{"的词":"of"},{"故事":"story"},{"书":"book"}]
     * E : [{"额外词":""}]
     * standard_answer_tag : ["ABCD"]
     * dismatch : {"修饰词":1,"的词":1,"数词":1,"参照词":3}
     */

    public OralTestMlGrammar ml_grammars;

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_actor() {
        return question_actor;
    }

    public String getQuestion_audio() {
        return question_audio;
    }

    public List<String> getMl_answers() {
        return ml_answers;
    }

    /**
     * Returns the same object held in the field, so edits to it change this answer's grammar data.
     */
    public OralTestMlGrammar getMl_grammars() {
        return ml_grammars;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_actor(String question_actor) {
        this.question_actor = question_actor;
    }

    public void setQuestion_audio(String question_audio) {
        this.question_audio = question_audio;
    }

    public void setMl_answers(List<String> ml_answers) {
        this.ml_answers = ml_answers;
    }

    public void setMl_grammars(OralTestMlGrammar ml_grammars) {
        this.ml_grammars = ml_grammars;
    }

    @Override
    public String toString() {
        return "QuestionAnswer{" +
                "question_id='" + question_id + '\'' +
                ", question_actor='" + question_actor + '\'' +
                ", question_audio='" + question_audio + '\'' +
                ", ml_answers=" + ml_answers +
                ", ml_grammars=" + ml_grammars +
                '}';
    }
}
