package app.model;

public class BrivoVioReplyManager {
    private static BrivoVioReplyManager instance;

    public static BrivoVioReplyManager getInstance() {
        if (instance == null) {
            instance = new BrivoVioReplyManager();
        }
        return instance;
    }
}
