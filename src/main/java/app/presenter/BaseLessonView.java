package app.presenter;

public interface BaseLessonView {
}
