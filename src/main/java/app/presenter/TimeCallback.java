/*
 * Single-method contract passing a long time together with a date string.
 */
package app.presenter;

public interface TimeCallback {
    void onTimeSet(long time, String date);
}
