package app.event;

import java.util.List;

public class QuestionTextEvent {
    public List<String> items;

    public void setItems(List<String> items) {
        this.items = items;
    }
}
