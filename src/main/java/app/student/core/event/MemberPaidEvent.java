package app.student.core.event;

public class MemberPaidEvent {
    public boolean freePaid;

    public void setFreePaid(boolean freePaid) {
        this.freePaid = freePaid;
    }
}
