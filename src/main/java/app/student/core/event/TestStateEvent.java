package app.student.core.event;

import app.event.TestingEvent;

/** What the audio controller posts when a test's listening starts; the listening pages subscribe to it as TestingEvent. */
public class TestStateEvent extends TestingEvent {

    public void setTesting(boolean testing) {
        this.testing = testing;
    }
}
