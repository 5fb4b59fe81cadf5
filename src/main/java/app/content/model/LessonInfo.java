package app.content.model;

public class LessonInfo {
}
