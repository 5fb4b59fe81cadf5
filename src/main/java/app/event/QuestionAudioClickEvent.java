package app.event;

public class QuestionAudioClickEvent {
}
