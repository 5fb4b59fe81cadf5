package app.audio.adapter;

public interface MsgListener {
    void onToggle(boolean open);

    void onMessage(String msg);
}
