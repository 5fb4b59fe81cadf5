package app.student.core.event;

public class SoundEvent {
    public int mode;
    public String fileName;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
