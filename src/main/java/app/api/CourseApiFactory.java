/*
 * Dagger factory producing CashService. get delegates to provide, and provide and newInstance each
 * construct a new CashService. getInstance returns the shared INSTANCE.
 */
package app.api;

public final class CourseApiFactory implements dagger.internal.Factory<CashService> {
    @Override
    public CashService get() {
        return provide();
    }

    public static CashService provide() {
        return new CashService();
    }

    public static CourseApiFactory getInstance() {
        return INSTANCE;
    }

    public static final CourseApiFactory INSTANCE = new CourseApiFactory();

    public static CashService newInstance() {
        return new CashService();
    }
}
