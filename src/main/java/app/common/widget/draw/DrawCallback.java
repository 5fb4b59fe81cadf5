package app.common.widget.draw;

/**
 * Told when a stroke on the doodle view starts and ends.
 */
public interface DrawCallback {
    void onDrawStart();

    void onDrawEnd();
}
