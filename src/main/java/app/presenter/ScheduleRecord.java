/*
 * Extends EventTracker with one method taking an Owner and an int state.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.Owner;

public interface ScheduleRecord extends EventTracker{
    public void loadMembers(Owner owner, int mediaState);
}
