package app.content.model;

import java.util.List;

public class Grammar {
    private String title;
    private String explanation;
    private List<GrammarItem> list;

    public String getTitle() {
        return title;
    }

    public String getExplanation() {
        return explanation;
    }

    public List<GrammarItem> getList() {
        return list;
    }
}
