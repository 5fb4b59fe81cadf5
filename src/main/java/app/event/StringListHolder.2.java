package app.event;

import java.util.List;

/**
 * Keeps the caller's list by reference, so later changes to that list show here.
 */
public class StringListHolder {
    public List<String> items;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> value) {
        items = value;
    }
}
