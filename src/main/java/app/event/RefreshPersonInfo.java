package app.event;

public class RefreshPersonInfo {
    public boolean loaded;
    public boolean firstLogin;
    public boolean refresh;

    public RefreshPersonInfo(boolean loaded) {
        this.loaded = loaded;
    }

    public RefreshPersonInfo(boolean loaded, boolean firstLogin, boolean refresh) {
        this.loaded = loaded;
        this.firstLogin = firstLogin;
        this.refresh = refresh;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
