package app.event;

public class CatalogAnimationEvent {
    public String catalogName;

    public String getCatalogName() {
        return catalogName;
    }
}
