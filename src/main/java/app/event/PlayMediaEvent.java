package app.event;

public class PlayMediaEvent {
    public String command;

    public PlayMediaEvent(String command) {
        this.command = command;
    }
}
