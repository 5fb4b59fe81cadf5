package app.di;

import app.ui.contract.CourseCardView;
import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleModule3 {
    public CourseCardView view;

    public ScheduleModule3(CourseCardView view) {
        this.view = view;
    }

    @Provides
    public CourseCardView provideEligibleLessonReceiveCallback() {
        return view;
    }
}
