package app.content.model;

public class FilterItem {
    private String name;

    public String getName() {
        return name;
    }
}
