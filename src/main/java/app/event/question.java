package app.event;

public class question {
}
