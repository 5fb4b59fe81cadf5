package common.student.app.event;

import com.alvodex.stu.model.QueueConfig;

public class InitCountlyEvent {
    public QueueConfig data;

    public QueueConfig getData() {
        return data;
    }
}
