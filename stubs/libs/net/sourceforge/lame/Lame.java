// Stand-in for the LAME MP3 encoder JNI wrapper: no native encoder here, so initialisation fails and callers keep PCM.
package net.sourceforge.lame;

public class Lame {
    public static final int NOT_AVAILABLE = -1;

    public static int initializeEncoder(int sampleRate, int numChannels) {
        return NOT_AVAILABLE;
    }

    public static int encode(byte[] leftChannel, byte[] rightChannel, int channelSamples, byte[] mp3Buffer, int bufferSize) {
        return NOT_AVAILABLE;
    }

    public static int flushEncoder(byte[] mp3Buffer, int bufferSize) {
        return NOT_AVAILABLE;
    }

    public static void closeEncoder() {
    }
}
