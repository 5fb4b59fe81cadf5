package app.shared.core.event;

public class AnswerResultSignal {
    public boolean refreshFamousCourse;
}
