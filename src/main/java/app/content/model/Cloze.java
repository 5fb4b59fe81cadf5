package app.content.model;

import java.util.List;

public class Cloze {
    private List tags;
    private String text;
    private String id;
    private String projectId;
    private List<String> questionJsons;

    public List getTags() {
        return tags;
    }

    public void setTags(List tags) {
        this.tags = tags;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public List<String> getQuestionJsons() {
        return questionJsons;
    }

    public void setQuestionJsons(List<String> questionJsons) {
        this.questionJsons = questionJsons;
    }
}
