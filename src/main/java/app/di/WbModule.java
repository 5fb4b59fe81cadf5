package app.di;

import app.api.RecommendRepository;
import app.ui.contract.RecommendCourseView;
import dagger.Module;
import dagger.Provides;

@Module
public class WbModule {
    public RecommendCourseView view;

    public WbModule(RecommendCourseView view) {
        this.view = view;
    }

    @Provides
    public RecommendCourseView provideSource() {
        return view;
    }

    @Provides
    public RecommendRepository provideHelper() {
        return new RecommendRepository();
    }
}
