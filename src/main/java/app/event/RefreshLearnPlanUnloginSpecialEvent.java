package app.event;

public class RefreshLearnPlanUnloginSpecialEvent {
    public String publication;
    public String grade;
    public String semester;

    public RefreshLearnPlanUnloginSpecialEvent(String publication, String grade, String semester) {
        this.publication = publication;
        this.grade = grade;
        this.semester = semester;
    }
}
