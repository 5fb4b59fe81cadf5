package app;

import app.listener.ThreadController;

public interface OfflineResults {

    enum ErrorCode {
        NOERROR, TIMEOUT, ENGINE_ERROR;

        public static ErrorCode valueOf(int code) {
            return code >= 0 ? NOERROR : ENGINE_ERROR;
        }
    }

    enum StopReason { UserAction, NoVoice, InputStreamEnd }

    interface ResultCallback {
        void startAudio(ThreadController session, int audioSessionId);

        void write(ThreadController session, byte[] data, int offset, int length);

        void writeFrame(ThreadController session, byte[] data, int offset, int length);

        void setVolume(ThreadController session, int volume);

        void stop();

        void onCancel();

        void deliver(ThreadController session, String result, boolean offline, String url, StopReason reason);

        void deliverUrl(ThreadController session, String url);

        void deliverError(ThreadController session, EngineException onlineError, ErrorCode offlineError);
    }
}
