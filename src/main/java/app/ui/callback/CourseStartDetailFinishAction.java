package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

/**
 * Closes the course detail screen on a back click.
 */
public class CourseStartDetailFinishAction implements Action1<Void> {
    public final CourseStartDetailActivity activity;

    public CourseStartDetailFinishAction(CourseStartDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        activity.finish();
    }
}
