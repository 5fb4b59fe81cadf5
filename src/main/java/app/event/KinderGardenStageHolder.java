/*
 * Wraps one KinderGardenStageInfo reference with a getter and setter; it is null until set.
 */
package app.event;

import com.alvodex.stu.model.KinderGardenStageInfo;

/**
 * 传递课程阶段数据.
 */
public class KinderGardenStageHolder {

    public KinderGardenStageInfo stage ;

    public KinderGardenStageInfo getStage() {
        return stage;
    }

    public void setStage(KinderGardenStageInfo stage) {
        this.stage = stage;
    }
}
