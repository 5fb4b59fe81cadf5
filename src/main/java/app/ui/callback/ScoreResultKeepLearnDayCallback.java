/*
 * Today-task dialog listener holding a KeepLearnDay and its KeepLearnDayStatist; continuing passes
 * both to the activity's showKeepLearnDay, while dismissing does nothing.
 */
package app.ui.callback;

import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayStatist;
import com.alvodex.stu.ui.activity.ScoreResultActivity;

import app.util.TodayTaskDialog;

public class ScoreResultKeepLearnDayCallback implements TodayTaskDialog.TodayTaskListener {

    private final ScoreResultActivity activity;
    private final KeepLearnDay keepLearnDay;
    private final KeepLearnDayStatist keepLearnDayStatist;

    /**
     * Both values are captured here and passed on unchanged, so the activity shows what was
     * current when this listener was created.
     */
    public ScoreResultKeepLearnDayCallback(ScoreResultActivity activity, KeepLearnDay keepLearnDay,
                                           KeepLearnDayStatist keepLearnDayStatist) {
        this.activity = activity;
        this.keepLearnDay = keepLearnDay;
        this.keepLearnDayStatist = keepLearnDayStatist;
    }

    @Override
    public void onContinue() {
        activity.showKeepLearnDay(keepLearnDay, keepLearnDayStatist);
    }

    @Override
    public void onDismiss() {

    }

}
