/*
 * A Dagger factory for CoinRepository. A single shared INSTANCE is exposed, and each get() call
 * returns a new repository through createCoinRepository.
 */
package app.api;

public final class CoinRepositoryProvider implements dagger.internal.Factory<CoinRepository> {
    public static final CoinRepositoryProvider INSTANCE = new CoinRepositoryProvider();

    public static CoinRepositoryProvider getInstance() {
        return INSTANCE;
    }

    public static CoinRepository newCoinRepository() {
        return new CoinRepository();
    }

    public static CoinRepository createCoinRepository() {
        return new CoinRepository();
    }

    @Override
    public CoinRepository get() {
        // A new instance is built on every call, so nothing is cached between injections.
        return createCoinRepository();
    }
}
