package app.content.model;

public class OpenQuestion {
    private String question_video;
    private String question_text;
    private String answer_text;
    private String answer_video;

    public String getQuestion_video() {
        return question_video;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public String getAnswer_text() {
        return answer_text;
    }

    public String getAnswer_video() {
        return answer_video;
    }
}
