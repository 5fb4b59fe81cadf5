package app.event;

public class TextHolder2 {
    public String courseId;
    public String text;

    public TextHolder2() {
    }

    public TextHolder2(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
