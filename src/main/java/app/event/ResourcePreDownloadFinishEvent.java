package app.event;

public class ResourcePreDownloadFinishEvent {
}
