package app.client.core.event;

import java.util.List;

public class StringListEvent {
    public List<String> items;

    public void setItems(List<String> items) {
        this.items = items;
    }
}
