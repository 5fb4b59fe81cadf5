package app.event;

public class CatalogChangeEvent {
    public String action;

    public CatalogChangeEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
