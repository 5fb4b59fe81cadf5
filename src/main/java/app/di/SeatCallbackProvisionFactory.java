/*
 * Produces a SeatCallback via DailyScheduleModule.provideSeatCallback, which constructs a
 * ListeningScorePresenter from a DailyScheduleView and a LessonRepository. The factory resolves
 * both from providers on each get() and passes them on, so each call yields a new presenter. Two
 * get() calls return two separate objects.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.LessonRepository;
import app.presenter.SeatCallback;
import app.ui.contract.DailyScheduleView;

public final class SeatCallbackProvisionFactory implements Factory<SeatCallback> {
    public final DailyScheduleModule module;
    public final Provider<DailyScheduleView> dailyScheduleViewProvider;
    public final Provider<LessonRepository> lessonRepositoryProvider;

    public SeatCallbackProvisionFactory(DailyScheduleModule module, Provider<DailyScheduleView> dailyScheduleViewProvider, Provider<LessonRepository> lessonRepositoryProvider) {
        this.module = module;
        this.dailyScheduleViewProvider = dailyScheduleViewProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
    }

    public static SeatCallbackProvisionFactory create(DailyScheduleModule module, Provider<DailyScheduleView> dailyScheduleViewProvider, Provider<LessonRepository> lessonRepositoryProvider) {
        return new SeatCallbackProvisionFactory(module, dailyScheduleViewProvider, lessonRepositoryProvider);
    }

    /**
     * Left-to-right argument evaluation asks the view provider before the repository provider. If
     * either throws, no presenter is created.
     */
    public static SeatCallback provideSeatCallback(DailyScheduleModule module, Provider<DailyScheduleView> dailyScheduleViewProvider, Provider<LessonRepository> lessonRepositoryProvider) {
        return provideCheckedSeatCallback(module, dailyScheduleViewProvider.get(), lessonRepositoryProvider.get());
    }

    /**
     * The null check covers only the module's return, which for DailyScheduleModule is always a
     * newly constructed object. A null view or repository argument passes straight through to the
     * presenter constructor.
     */
    public static SeatCallback provideCheckedSeatCallback(DailyScheduleModule module, DailyScheduleView dailyScheduleView, LessonRepository lessonRepository) {
        SeatCallback seatCallback = module.provideSeatCallback(dailyScheduleView, lessonRepository);
        Preconditions.checkNotNull(seatCallback, "Cannot return null from a non-@Nullable @Provides method");
        return seatCallback;
    }

    @Override
    public SeatCallback get() {
        return provideSeatCallback(this.module, this.dailyScheduleViewProvider, this.lessonRepositoryProvider);
    }
}
