/*
 * Splits a remote configuration response into a log queue block under "queue" and a switch block
 * under "switch". A usable queue block updates the endpoint and queue name held by
 * MnsLogQueueConfig. The switch's analytics value becomes the application's switch state. A failed
 * request leaves both unchanged.
 */
package app.build;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.QueueConfig;
import com.alvodex.stu.model.SwitchInfo;

import app.mns.MnsLogQueueConfig;

public class QueueConfigCallback extends StringCallback {
  public final StudentApplication application;

  public QueueConfigCallback(StudentApplication application) {
    this.application = application;
  }

  @Override public void failure(RetrofitError error) {

  }

  @Override public void success(String s) {
    QueueConfig queueConfig = (QueueConfig) GsonU.getBeanByKey(s, "queue", QueueConfig.class);
    // The name "queues/null-log-v2" is treated as no queue, so the endpoint and name set earlier
    // stay in place. A missing queue block does the same.
    if (queueConfig != null && !StringUtils.equals("queues/null-log-v2",
        queueConfig.getLog_queue_name())) {
      MnsLogQueueConfig.setEndpoint(queueConfig.getLog_queue_url());
      MnsLogQueueConfig.setQueueName(queueConfig.getLog_queue_name());
    }

    // Parsed whether or not the queue block was accepted, so a rejected queue does not stop the
    // switch from applying.
    SwitchInfo switchInfo = (SwitchInfo) GsonU.getBeanByKey(s, "switch", SwitchInfo.class);
    if (switchInfo != null) {
      StudentApplication.setSwitchState(switchInfo.getAnalytics());
    }
  }
}
