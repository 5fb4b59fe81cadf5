package app.base.core.event;

public class ReadFinishEvent {
    public boolean finished;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
