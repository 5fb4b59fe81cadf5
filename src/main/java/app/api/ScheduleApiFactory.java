/*
 * Dagger factory for ScheduleApi: each get() goes through createApi() and returns a new instance,
 * and provideApi() builds one the same way.
 */
package app.api;

import dagger.internal.Factory;

public final class ScheduleApiFactory implements Factory<ScheduleApi> {
    public static final ScheduleApiFactory INSTANCE = new ScheduleApiFactory();

    public static ScheduleApiFactory getInstance() {
        return INSTANCE;
    }

    public static ScheduleApi provideApi() {
        return new ScheduleApi();
    }

    public static ScheduleApi createApi() {
        return new ScheduleApi();
    }

    @Override
    public ScheduleApi get() {
        return createApi();
    }
}
