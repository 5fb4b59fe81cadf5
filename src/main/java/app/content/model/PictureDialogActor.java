package app.content.model;

public class PictureDialogActor {
    private String audio;
    private String script;
    private String translation;
    private String actor;

    public String getAudio() {
        return audio;
    }

    public String getScript() {
        return script;
    }

    public String getTranslation() {
        return translation;
    }

    public String getActor() {
        return actor;
    }
}
