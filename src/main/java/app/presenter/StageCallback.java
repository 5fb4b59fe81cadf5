/*
 * Callback contract for stages: it delivers KinderGardenStageInfo and TodayTask models,
 * navigation, reload and sync signals, and start or active flags either alone or as a pair.
 */
package app.presenter;

import com.alvodex.stu.model.KinderGardenStageInfo;
import com.alvodex.stu.model.TodayTask;

public interface StageCallback {
    void onStageShow();

    void onStageHide();

    void onStageInfo(KinderGardenStageInfo info);

    void onStageTask(TodayTask todayTask);

    void onStageNext();

    void onStageBack();

    void onStageEnd();

    void onStageReload();

    void onStageSync();

    void onStageToggle(boolean isStart);

    void onStageRefresh();

    /**
     * Passes the start and active flags together, where onStageToggle passes the start flag alone.
     */
    void onStageFlags(boolean isStart, boolean isActive);

}
