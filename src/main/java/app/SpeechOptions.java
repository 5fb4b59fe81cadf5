package app;

import java.io.InputStream;

public class SpeechOptions {
    public static final String DEFAULT_OPTIONS = "";

    public static class State {
        public InputStream inputStream;
        public boolean httpMode, offlineEnabled, privOnly, mp3Enabled, volumeEnabled, vadEnabled = true;
        public boolean asyncRecog, onlineUrlResult, useBackup;
        public String host, clientId, coreType, refText, audioFormat, evalText, evalMode, type;
        public int extra, connectTimeout = 3000, silenceLimit = 2000, socketTimeout, vadSensitivity;

        public InputStream getInputStream() { return inputStream; }
        public boolean isHttpMode() { return httpMode; }
        public boolean isOfflineEnabled() { return offlineEnabled; }
        public void setOfflineEnabled(boolean b) { offlineEnabled = b; }
        public boolean isPrivOnly() { return privOnly; }
        public boolean isMp3Enabled() { return mp3Enabled; }
        public boolean isVolumeEnabled() { return volumeEnabled; }
        public boolean isVadEnabled() { return vadEnabled; }
        public boolean isAsyncRecog() { return asyncRecog; }
        public boolean isOnlineUrlResult() { return onlineUrlResult; }
        public boolean isUseBackup() { return useBackup; }
        public String getHost() { return host; }
        public String getClientId() { return clientId; }
        public String getCoreType() { return coreType; }
        public String getRefText() { return refText; }
        public String getAudioFormat() { return audioFormat; }
        public String getEvalText() { return evalText; }
        public String getEvalMode() { return evalMode; }
        public String getType() { return type; }
        public int getExtra() { return extra; }
        public int getConnectTimeout() { return connectTimeout; }
        public int getSilenceLimit() { return silenceLimit; }
        public int getSocketTimeout() { return socketTimeout; }
        public int getVadSensitivity() { return vadSensitivity; }
    }
}
