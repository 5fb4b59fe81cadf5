package app.shared.core.overlay;

public interface GuideCallback {
}
