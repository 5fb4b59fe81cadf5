package app.content.model;

import java.util.List;

public class GroupTestVideo {
    private List<QuestionBean2> list;
    private String video;

    public List<QuestionBean2> getList() {
        return list;
    }

    public String getVideo() {
        return video;
    }
}
