package app.content.model;

public class ReadingQuestion {
}
