package app.common.widget.plan;

import java.io.Serializable;

/**
 * One tag of a tag list: its title, checked state, look, and the values it submits.
 */
public class PlanDateItem implements Serializable {

    private int id;
    private String title;
    private boolean checked;
    private String submitData;
    private long topicNum;
    private long optionNum;
    private int backgroundResId;
    private int leftDrawableResId;
    private int rightDrawableResId;

    public PlanDateItem() {
    }

    public PlanDateItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSubmitData() {
        return submitData;
    }

    public void setSubmitData(String submitData) {
        this.submitData = submitData;
    }

    public long getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(long topicNum) {
        this.topicNum = topicNum;
    }

    public long getOptionNum() {
        return optionNum;
    }

    public void setOptionNum(long optionNum) {
        this.optionNum = optionNum;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }
}
