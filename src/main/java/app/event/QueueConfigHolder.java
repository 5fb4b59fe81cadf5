/*
 * Wraps one QueueConfig reference set at construction and replaceable through setQueueConfig; with
 * no no-argument constructor, a value, possibly null, must be passed.
 */
package app.event;

import com.alvodex.stu.model.QueueConfig;

/*
 *   queue config Holder
 */
public class QueueConfigHolder {

    public QueueConfig queueConfig;

    public QueueConfig getQueueConfig() {
        return queueConfig;
    }

    public void setQueueConfig(QueueConfig queueConfig) {
        this.queueConfig = queueConfig;
    }

    public QueueConfigHolder(QueueConfig queueConfig){
        this.queueConfig = queueConfig;
    }
}
