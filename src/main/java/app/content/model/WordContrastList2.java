package app.content.model;

public class WordContrastList2 {
    private String title;

    public String getTitle() {
        return title;
    }
}
