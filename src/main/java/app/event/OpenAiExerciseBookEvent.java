package app.event;

public class OpenAiExerciseBookEvent {
}
