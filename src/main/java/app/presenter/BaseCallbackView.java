package app.presenter;

public interface BaseCallbackView {
}
