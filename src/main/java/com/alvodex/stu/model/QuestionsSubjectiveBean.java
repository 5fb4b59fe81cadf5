/*
 * Holds a standard-course subjective question: its id, text and type, a list of options, and lists
 * of right and wrong answers. Each option, held in the nested OptionsBean, carries an image, a
 * text and a selected flag. The class keeps no link between the options and the right list beyond
 * what the data sets.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：标准课主观题的数据
 */
public class QuestionsSubjectiveBean implements Serializable {
    public String id;
    public String question;
    public String type;                 // 题目类型
    /**
     * options holds OptionsBean items in order, and the getter and setter pass the list reference
     * through unchanged.
     */
    public List<OptionsBean> options;
    public List<String> right;
    public List<String> wrong;

    public String getId() {
        return id;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getRight() {
        return right;
    }

    public String getType() {
        return type;
    }

    public List<String> getWrong() {
        return wrong;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRight(List<String> right) {
        this.right = right;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWrong(List<String> wrong) {
        this.wrong = wrong;
    }

    /**
     * Being a static nested class, an option can be built without a QuestionsSubjectiveBean
     * instance; it is Serializable on its own, which Java serialization of the outer options list
     * requires.
     */
    public static class OptionsBean implements Serializable {
        /**
         * "image": "",
         * "selected": true,
         * "text": "我不知道"
         */

        public String image;                // 图片题目的内容
        /**
         * Boolean 是标准答案的内容
         */
        public boolean selected;
        public String text;                 // 选择题目的内容

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
