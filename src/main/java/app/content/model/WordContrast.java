package app.content.model;

public class WordContrast {
    private String[] contrastInfoKey;

    public String[] getContrastInfoKey() {
        return contrastInfoKey;
    }
}
