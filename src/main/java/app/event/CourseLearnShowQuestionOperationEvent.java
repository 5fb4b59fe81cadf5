package app.event;

public class CourseLearnShowQuestionOperationEvent {
}
