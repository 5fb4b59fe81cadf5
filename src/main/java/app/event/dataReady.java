package app.event;

public class dataReady {
}
