package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评论对话
 {
 "scripts":[
 {
 "actor":"Mary",
 "script":"Now I think we have almost finished everything for our christmas party,why don't we enjoy our time now?"
 },
 {
 "actor":"David",
 "script":"I think so,lucily, we don't need to spend much money on our decorations as we can make them all by ourselves.And the food is almost ready,I am so hungry."
 },
 {
 "actor":"Lucy",
 "script":"I know,I am hungry too.Anyway, you're better come out and have your dinner."
 }
 ],
 "question_list":[...]
 }
 */

public class ActorsScripts implements Serializable {

    /**
     * scripts : [{"actor":"Mary","script":"Now I think we have almost finished everything for our christmas party,why don't we enjoy our time now?"},{"actor":"David","script":"I think so,lucily, we don't need to spend much money on our decorations as we can make them all by ourselves.And the food is almost ready,I am so hungry."},{"actor":"Lucy","script":"I know,I am hungry too.Anyway, you're better come out and have your dinner."}]
     */

    public List<Actors> scripts;
    /**
     * Holds the same QuestionsList element type as ArticleExecisesList. Either list stays null
     * when its key is absent.
     */
    public List<QuestionsList> question_list;

    public List<QuestionsList> getQuestion_list() {
        return question_list;
    }

    public List<Actors> getScripts() {
        return scripts;
    }

    public void setQuestion_list(List<QuestionsList> question_list) {
        this.question_list = question_list;
    }

    public void setScripts(List<Actors> scripts) {
        this.scripts = scripts;
    }

    @Override
    public String toString() {
        // Only scripts is printed; question_list does not appear in the output.
        return "ActorsScripts{" +
                "scripts=" + scripts +
                '}';
    }
}
