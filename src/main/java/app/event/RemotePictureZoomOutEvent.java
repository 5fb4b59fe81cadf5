package app.event;

/**
 * Declares nothing; only the class identity distinguishes its instances.
 */
public class RemotePictureZoomOutEvent {
}
