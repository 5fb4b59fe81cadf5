package app.model;

public class MicroInteractAnswerHelper {
    private static MicroInteractAnswerHelper instance;

    public static MicroInteractAnswerHelper getInstance() {
        if (instance == null) {
            instance = new MicroInteractAnswerHelper();
        }
        return instance;
    }
}
