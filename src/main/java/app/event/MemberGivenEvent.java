package app.event;

public class MemberGivenEvent {
    public boolean showDouble;

    public MemberGivenEvent(boolean showDouble) {
        this.showDouble = showDouble;
    }
}
