/*
 * Runs one progress tick on the UI thread. It picks a message by tickCount band, shows the count
 * on the progress bar, and then advances the count. The count rises by 1 per tick and stops at 99
 * until LoadingDialog2.isCancelled reports true. From then on it rises by 11 and stops at 100,
 * where the timer is cancelled, the finished text is shown, and StepRunner runs after 500 ms.
 */
package app.util;

import android.os.Handler;

public class ProgressTickRunnable implements Runnable {
    public final ProgressTimerTask task;
    public ProgressTickRunnable(ProgressTimerTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        // The bands are 0–25, 26–50, 51–75 and 76–99; at 100 the text is left as it is.
        if (task.dialog.tickCount  <= 25 )
            LoadingDialog2.getMessageText(task.dialog).setText("智能学年规划正在生成…");
        else if (task.dialog.tickCount  <= 50  )
            LoadingDialog2.getMessageText(task.dialog).setText("正在疯狂调取海量课程库…");
        else if (task.dialog.tickCount <= 75)
            LoadingDialog2.getMessageText(task.dialog).setText("正在玩命计算知识点结构…");
        else if (task.dialog.tickCount <= 99)
            LoadingDialog2.getMessageText(task.dialog).setText("正在吐血整理个性化安排…");
        LoadingDialog2.getProgressBar(task.dialog).setProgress(task.dialog.tickCount);
        if (LoadingDialog2.isCancelled(task.dialog))
            task.dialog.tickCount += 11;
        else
            ++task.dialog.tickCount;

        // Example: a cancelled dialog at 95 goes to 106, is clamped to 100, and finishes; one not
        // cancelled at 99 goes to 100 and is set back to 99, so it waits.
        if (LoadingDialog2.isCancelled(task.dialog) && task.dialog.tickCount >= 100)
            task.dialog.tickCount = 100;
        else if (!LoadingDialog2.isCancelled(task.dialog) && task.dialog.tickCount >= 100)
            task.dialog.tickCount = 99;

        if (LoadingDialog2.isCancelled(task.dialog) && task.dialog.tickCount == 100) {
            LoadingDialog2.getTimer(task.dialog).cancel();
            LoadingDialog2.getMessageText(task.dialog).setText("生成完毕！");
            LoadingDialog2.getProgressBar(task.dialog).setProgress(task.dialog.tickCount);
            new Handler().postDelayed(new StepRunner(this), 500);
        }
    }
}
