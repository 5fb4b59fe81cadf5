/*
 * Single-method contract passing a slot's long start and end, an int offset and a long time
 * offset.
 */
package app.presenter;

public interface TimeSlotCallback {
    void onTimeSlot(long start, long end, int offset, long timeOffset);
}
