package app.event;

import java.util.List;

public class StringListHolder2 {
    public List<String> list;

    public List<String> getList() {
        return list;
    }
}
