package app.event;

public class RecordFinishEvent {
    public boolean finished;
    public boolean submitted;
    public boolean completed;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
