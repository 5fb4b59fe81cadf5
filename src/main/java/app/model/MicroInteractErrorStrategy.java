package app.model;

public class MicroInteractErrorStrategy {
    private static MicroInteractErrorStrategy instance;

    public static MicroInteractErrorStrategy getInstance() {
        if (instance == null) {
            instance = new MicroInteractErrorStrategy();
        }
        return instance;
    }
}
