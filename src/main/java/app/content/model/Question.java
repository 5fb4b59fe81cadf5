package app.content.model;

import java.util.List;

public class Question {
    private List<FilterItem> tags;
    private String question;
    private List answers;
    private String id;
    private String sequence;
    private String projectId;

    public List<FilterItem> getTags() {
        return tags;
    }

    public void setTags(List<FilterItem> tags) {
        this.tags = tags;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List getAnswers() {
        return answers;
    }

    public void setAnswers(List answers) {
        this.answers = answers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
