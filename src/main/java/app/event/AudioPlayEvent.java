package app.event;

public class AudioPlayEvent {
    public String audio;
    public String path;
    public Callback callback;

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onCompletion();
    }
}
