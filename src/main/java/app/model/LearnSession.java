package app.model;

public class LearnSession {
}
