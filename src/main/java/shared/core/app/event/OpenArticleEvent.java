package shared.core.app.event;

public class OpenArticleEvent {
}
