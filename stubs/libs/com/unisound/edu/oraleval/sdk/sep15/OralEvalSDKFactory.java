// Stand-in for the Unisound oral-evaluation SDK's OralEvalSDKFactory: no scoring server here, evaluations end in a network error.
package com.unisound.edu.oraleval.sdk.sep15;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class OralEvalSDKFactory {
    public static final int ERROR_CONNECT = -7;

    public static class StartConfig {
        private final String text;
        private String audioFile;

        public StartConfig(String text) {
            this.text = text;
        }

        public StartConfig(String text, String audioFile) throws IOException {
            this.text = text;
            this.audioFile = audioFile;
        }

        public void setVadEnable(boolean enable) {
        }

        public void setVadAfterMs(int ms) {
        }

        public void setVadBeforeMs(int ms) {
        }

        public void setOnlineIp(String ip) {
        }

        public void setBufferLog(boolean enable) {
        }

        public void setScoreAdjuest(float adjust) {
        }

        public void setServiceType(String type) {
        }

        public void setUid(String uid) {
        }

        public void setAsyncRecognize(boolean async) {
        }
    }

    public static void setServer(String ip, int port) {
    }

    public static IOralEvalSDK start(Context context, StartConfig config, IOralEvalSDK.ICallback callback) {
        final String log = new File(context.getCacheDir(), "oraleval.log").getPath();
        IOralEvalSDK sdk = new IOralEvalSDK() {
            @Override
            public void stop() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public String getLogPath() {
                return log;
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(sdk,
                new SDKError(SDKError.Category.Network, ERROR_CONNECT), IOralEvalSDK.OfflineSDKError.NOERROR));
        return sdk;
    }
}
