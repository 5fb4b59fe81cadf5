/*
 * Dagger factory for AssetApi. Every get, provide and newInstance call makes a fresh AssetApi, and
 * getInstance returns the shared INSTANCE.
 */
package app.api;

public final class AssetApiFactory implements dagger.internal.Factory<AssetApi> {
    @Override
    public AssetApi get() {
        return provide();
    }

    public static AssetApi provide() {
        return new AssetApi();
    }

    public static AssetApiFactory getInstance() {
        return INSTANCE;
    }

    public static final AssetApiFactory INSTANCE = new AssetApiFactory();

    public static AssetApi newInstance() {
        return new AssetApi();
    }
}
