package app.content.model;

public class VideoInfo {
}
