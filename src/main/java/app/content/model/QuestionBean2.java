package app.content.model;

import java.util.List;

public class QuestionBean2 {
    private List<String> right;
    private List<String> wrong;
    private String question;

    public List<String> getRight() {
        return right;
    }

    public List<String> getWrong() {
        return wrong;
    }

    public String getQuestion() {
        return question;
    }
}
