package app.event;

import java.util.List;

public class AcceptationListEvent {
    public List<String> items;

    public List<String> getItems() {
        return items;
    }
}
