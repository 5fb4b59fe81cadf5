package app.common.core.event;

import java.util.List;

public class QuestionTextsEvent {
    public List<String> items;

    public void setItems(List<String> items) {
        this.items = items;
    }
}
