package app.learning.core.di;

import app.ui.contract.ReviewView2;
import dagger.Module;
import dagger.Provides;

@Module
public class MainGuideAITestModule {
    public ReviewView2 view;

    public MainGuideAITestModule(ReviewView2 view) {
        this.view = view;
    }

    @Provides
    public ReviewView2 provideReviewView2() {
        return view;
    }
}
