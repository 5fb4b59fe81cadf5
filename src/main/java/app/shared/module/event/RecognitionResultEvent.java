package app.shared.module.event;

public class RecognitionResultEvent {
}
