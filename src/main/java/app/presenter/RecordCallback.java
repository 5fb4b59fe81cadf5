/*
 * Single-method contract reporting a record change as a long id with its title.
 */
package app.presenter;

public interface RecordCallback {
    void onRecordChange(long id, String title);
}
