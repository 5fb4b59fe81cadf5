package app.content.model;

public class GrammarItem {
    private String chinese;
    private String english;
    private String voice;
    private String image;

    public String getChinese() {
        return chinese;
    }

    public String getEnglish() {
        return english;
    }

    public String getVoice() {
        return voice;
    }

    public String getImage() {
        return image;
    }
}
