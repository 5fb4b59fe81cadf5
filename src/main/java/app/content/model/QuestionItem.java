package app.content.model;

public class QuestionItem {
}
