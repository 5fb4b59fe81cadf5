package app.core.main.event;

public class OcrCourseRefreshEvent {
}
