package app.ui.contract;

public interface ReciteView extends SpeechListenerC {
}
