/*
 * Holds one course item's content as mutable public fields, each also exposed through a getter and
 * setter pair named after the field, so code may go through either. Text and media fields are
 * plain strings, nested parts are lists of other model types, and every reference field, including
 * loop and subtype, stays null until something assigns it. interaction_question is the one field
 * with two accessor pairs. toString reports only part of the fields, so it is not a full dump of
 * the bean.
 */
package com.alvodex.stu.model;

import app.content.model.Sentence;
import app.content.model.VideoInfo;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable {
    public String checksum;
    public String code;
    /**
     * Boxed Integer rather than int, so loop and subtype can be null; unboxing either into an int,
     * for example by comparing it with a literal, throws NullPointerException when it was never
     * set.
     */
    public Integer loop;
    public Integer subtype;
    public String text;
    public String type_string;
    public String video;
    public VideoInfo info;
    /**
     * Exercises use ArticleExecisesList elements, while list and question_list below both hold
     * QuestionsList elements; those two are separate fields with separate accessors, so filling
     * one leaves the other null.
     */
    public List<ArticleExecisesList> exercises;
    public List<QuestionsList> list;
    /**
     * new_tree and tree, like new_text and text, are independent strings; nothing here copies or
     * derives one from the other.
     */
    public String new_tree;
    public String tree;
    public String new_text;
    public String audio;
    /**
     * texts holds plain strings and sentences holds Sentence objects; setting one does not fill
     * the other.
     */
    public List<String> texts;
    public List<Sentence> sentences;
    public List<Questions> questions;
    public List<WordPopup> popup;
    public String image;
    public String question_image;
    public String question_audio;
    public String question_video;
    public String question_text;
    public List<String> knowledge_tag;
    public String answer_image;
    public String answer_audio;
    public String answer_video;
    public String answer_text;
    public String example_text;
    public String requirement;
    /**
     * wrong and right are separate string lists, with no check here that they are disjoint or of
     * matching size.
     */
    public List<String> wrong;
    public List<String> right;
    public List<String> question_tag;
    /**
     * question_chinese and answer_chinese sit beside question_text and answer_text as separate
     * strings; neither is derived from the other here.
     */
    public String question_chinese;
    public String answer_chinese;
    public String voice;
    /**
     * solution is a single nested object, unlike the list-valued fields around it, and is null
     * until set.
     */
    public Solution solution;
    /**
     * Reached through two accessor pairs, getInteraction_question/setInteraction_question and
     * getInteraction_questions/setInteraction_questions, all of which read or write this one
     * field.
     */
    public QuestionsSubjectiveBean interaction_question;//用于解析主观题
    /**
     * interaction is a list kept apart from interaction_question; the two have different types and
     * no code here keeps them consistent.
     */
    public List<Interaction> interaction;
    public String question_type;
    public String question;
    public List<QuestionsList> question_list;
    public String question_id;
    public List<ActorsScripts> scenes; //角色
    public String title; //题目


    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public List<QuestionsList> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<QuestionsList> question_list) {
        this.question_list = question_list;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getExample_text() {
        return example_text;
    }

    public void setExample_text(String example_text) {
        this.example_text = example_text;
    }

    public String getAnswer_image() {
        return answer_image;
    }

    public void setAnswer_image(String answer_image) {
        this.answer_image = answer_image;
    }

    public String getAnswer_audio() {
        return answer_audio;
    }

    public void setAnswer_audio(String answer_audio) {
        this.answer_audio = answer_audio;
    }

    public String getAnswer_video() {
        return answer_video;
    }

    public void setAnswer_video(String answer_video) {
        this.answer_video = answer_video;
    }

    public String getAnswer_text() {
        return answer_text;
    }

    public void setAnswer_text(String answer_text) {
        this.answer_text = answer_text;
    }

    public String getAnswer_chinese() {
        return answer_chinese;
    }

    public void setAnswer_chinese(String answer_chinese) {
        this.answer_chinese = answer_chinese;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public void setQuestion_image(String question_image) {
        this.question_image = question_image;
    }

    public String getQuestion_audio() {
        return question_audio;
    }

    public void setQuestion_audio(String question_audio) {
        this.question_audio = question_audio;
    }

    public String getQuestion_video() {
        return question_video;
    }

    public void setQuestion_video(String question_video) {
        this.question_video = question_video;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public String getQuestion_chinese() {
        return question_chinese;
    }

    public void setQuestion_chinese(String question_chinese) {
        this.question_chinese = question_chinese;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * May return null, since loop is an Integer field with no default value.
     */
    public Integer getLoop() {
        return loop;
    }

    public void setLoop(Integer loop) {
        this.loop = loop;
    }

    public Integer getSubtype() {
        return subtype;
    }

    public void setSubtype(Integer subtype) {
        this.subtype = subtype;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType_string() {
        return type_string;
    }

    public void setType_string(String type_string) {
        this.type_string = type_string;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<ArticleExecisesList> getExercises() {
        return exercises;
    }

    public void setExercises(List<ArticleExecisesList> exercises) {
        this.exercises = exercises;
    }

    public VideoInfo getInfo() {
        return info;
    }

    public void setInfo(VideoInfo info) {
        this.info = info;
    }

    public List<QuestionsList> getList() {
        return list;
    }

    public void setList(List<QuestionsList> list) {
        this.list = list;
    }

    public String getNew_tree() {
        return new_tree;
    }

    public void setNew_tree(String new_tree) {
        this.new_tree = new_tree;
    }

    public String getTree() {
        return tree;
    }

    public void setTree(String tree) {
        this.tree = tree;
    }

    public String getNew_text() {
        return new_text;
    }

    public void setNew_text(String new_text) {
        this.new_text = new_text;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * bean; every list getter here does the same.
     */
    public List<String> getTexts() {
        return texts;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public List<Sentence> getSentences() {
        return sentences;
    }

    public void setSentences(List<Sentence> sentences) {
        this.sentences = sentences;
    }

    public List<WordPopup> getPopup() {
        return popup;
    }

    public void setPopup(List<WordPopup> popup) {
        this.popup = popup;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public List<String> getWrong() {
        return wrong;
    }

    public void setWrong(List<String> wrong) {
        this.wrong = wrong;
    }

    public List<String> getRight() {
        return right;
    }

    public void setRight(List<String> right) {
        this.right = right;
    }

    public List<String> getQuestion_tag() {
        return question_tag;
    }

    public void setQuestion_tag(List<String> question_tag) {
        this.question_tag = question_tag;
    }

    /**
     * Reads the same field as the public voice field; the explicit this changes nothing.
     */
    public String getVoice() {
        return this.voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public List<String> getKnowledge_tag() {
        return knowledge_tag;
    }

    public void setKnowledge_tag(List<String> knowledge_tag) {
        this.knowledge_tag = knowledge_tag;
    }

    public Solution getSolution() {
        return solution;
    }

    public void setSolution(Solution solution) {
        this.solution = solution;
    }

    /**
     * Reads the same field as getInteraction_questions below, so the two getters always return the
     * same object.
     */
    public QuestionsSubjectiveBean getInteraction_question() {
        return interaction_question;
    }

    public void setInteraction_question(QuestionsSubjectiveBean interaction_question) {
        this.interaction_question = interaction_question;
    }

    /**
     * Plural alias of getInteraction_question returning the same field, so a caller that looks the
     * property up as interaction_questions finds a value set under either name.
     */
    public QuestionsSubjectiveBean getInteraction_questions() {
        return interaction_question;
    }

    /**
     * Plural alias of setInteraction_question; a value written here replaces whatever either
     * setter stored before, because both assign interaction_question.
     */
    public void setInteraction_questions(QuestionsSubjectiveBean interaction_questions) {
        this.interaction_question = interaction_questions;
    }

    public List<Interaction> getInteraction() {
        return interaction;
    }

    public void setInteraction(List<Interaction> interaction) {
        this.interaction = interaction;
    }

    public List<ActorsScripts> getScenes() {
        return scenes;
    }

    public void setScenes(List<ActorsScripts> scenes) {
        this.scenes = scenes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists checksum through requirement and then scenes, but leaves out exercises, knowledge_tag,
     * question_tag, wrong, right, question_chinese, answer_chinese, voice, solution,
     * interaction_question, interaction, question_type, question, question_list, question_id and
     * title; a new field shows up here only if it is added to this concatenation.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and null values print as the word null, so an
        // unset checksum gives checksum='null' while an unset loop gives loop=null; nested objects
        // and lists print through their own toString.
        return "CourseBean{" +
                "checksum='" + checksum + '\'' +
                ", code='" + code + '\'' +
                ", loop=" + loop +
                ", subtype=" + subtype +
                ", text='" + text + '\'' +
                ", type_string='" + type_string + '\'' +
                ", video='" + video + '\'' +
                ", info=" + info +
                ", list=" + list +
                ", new_tree='" + new_tree + '\'' +
                ", tree='" + tree + '\'' +
                ", new_text='" + new_text + '\'' +
                ", audio='" + audio + '\'' +
                ", texts=" + texts +
                ", questions=" + questions +
                ", popup=" + popup +
                ", image='" + image + '\'' +
                ", sentences=" + sentences +
                ", question_image='" + question_image + '\'' +
                ", question_audio='" + question_audio + '\'' +
                ", question_video='" + question_video + '\'' +
                ", question_text='" + question_text + '\'' +
                ", answer_image='" + answer_image + '\'' +
                ", answer_audio='" + answer_audio + '\'' +
                ", answer_video='" + answer_video + '\'' +
                ", answer_text='" + answer_text + '\'' +
                ", example_text='" + example_text + '\'' +
                ", requirement='" + requirement + '\'' +
                ", scenes=" + scenes +
                '}';
    }
}
