// Stand-in for the Unisound oral-evaluation SDK's IOralEvalSDK: one running evaluation and its callbacks.
package com.unisound.edu.oraleval.sdk.sep15;

public interface IOralEvalSDK {
    enum EndReason {
        UserAction, NoVoice, VoiceEnd
    }

    enum OfflineSDKError {
        NOERROR, UNKNOWN
    }

    interface ICallback {
        void onStartOralEval();

        void onStart(IOralEvalSDK sdk, int audioId);

        void onVolume(IOralEvalSDK sdk, int volume);

        void onAudioData(IOralEvalSDK sdk, byte[] data, int offset, int len);

        void onOpusData(IOralEvalSDK sdk, byte[] data, int offset, int len);

        void onAsyncResult(IOralEvalSDK sdk, String url);

        void onError(IOralEvalSDK sdk, SDKError error, OfflineSDKError offlineError);

        void onStop(IOralEvalSDK sdk, String result, boolean autoAborted, String url, EndReason endReason);

        void onCancel();
    }

    void stop();

    void cancel();

    String getLogPath();
}
