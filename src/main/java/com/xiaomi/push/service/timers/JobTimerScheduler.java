/*
 * Schedules one one-shot JobScheduler job that runs XMJobService after a heartbeat interval, and
 * keeps a flag saying whether a run is pending. refreshSchedule decides whether to schedule again,
 * cancelJob clears both the flag and the job, and scheduleJob builds and submits the job. All
 * three use the same job id 1, so each new schedule replaces the earlier one.
 */
package com.xiaomi.push.service.timers;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.push.service.XMJobService;

import vendor.push.common.util.log.PushLog;
import vendor.push.service.HeartbeatConfig;

@TargetApi(21)
public class JobTimerScheduler implements OnCourseActionListener.Scheduler {
   public Context context;
   public JobScheduler jobScheduler;
   /**
    * Set by refreshSchedule before each submit and cleared by cancelJob; it records what this
    * class asked for and is never read back from the system.
    */
   public boolean scheduled = false;

   public JobTimerScheduler(Context context) {
      this.context = context;
      this.jobScheduler = (JobScheduler)context.getSystemService("jobscheduler");
   }

   @Override
   public void cancelJob() {
      this.scheduled = false;
      this.jobScheduler.cancel(1);
   }

   @Override
   public boolean isScheduled() {
      return this.scheduled;
   }

   @Override
   public void refreshSchedule(boolean reset) {
      // Reschedules only on an explicit reset or when a job is already pending; otherwise the call
      // does nothing.
      if(reset || this.scheduled) {
         long interval = HeartbeatConfig.getInterval();
         if(reset) {
            // Example: an interval of 300000 ms with elapsedRealtime 1000000 gives 1000000 %
            // 300000 = 100000, so the delay becomes 200000.
            this.cancelJob();
            // align the next run to the interval boundary
            interval -= SystemClock.elapsedRealtime() % interval;
         }

         this.scheduled = true;
         this.scheduleJob(interval);
      }

   }

   public void scheduleJob(long delay) {
      JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this.context.getPackageName(), XMJobService.class.getName()));
      builder.setMinimumLatency(delay);
      // With the minimum latency equal to the override deadline, the job becomes due at exactly
      // delay ms, even if its network constraint is not met by then.
      builder.setOverrideDeadline(delay);
      // 1 is JobInfo.NETWORK_TYPE_ANY, so any connection satisfies the constraint.
      builder.setRequiredNetworkType(1);
      builder.setPersisted(false);
      StringBuilder message = new StringBuilder();
      message.append("schedule Job = ");
      message.append(builder.build().getId());
      message.append(" in ");
      message.append(delay);
      PushLog.log(message.toString());
      this.jobScheduler.schedule(builder.build());
   }
}
