package app.api;

/**
 * Dagger factory producing QrShareService. get delegates to provide, and provide and newInstance
 * each construct a new QrShareService. getInstance returns the shared INSTANCE.
 */
public final class ProfileApiFactory implements dagger.internal.Factory<QrShareService> {
    @Override
    public QrShareService get() {
        return provide();
    }

    public static QrShareService provide() {
        return new QrShareService();
    }

    public static ProfileApiFactory getInstance() {
        return INSTANCE;
    }

    public static final ProfileApiFactory INSTANCE = new ProfileApiFactory();

    public static QrShareService newInstance() {
        return new QrShareService();
    }
}
