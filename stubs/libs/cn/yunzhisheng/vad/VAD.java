// Stand-in for Unisound's native voice activity detector: without the native library every frame counts as voice.
package cn.yunzhisheng.vad;

public class VAD {
    public VAD(int silenceLimit, int sensitivity) {
    }

    public int process(byte[] frame) {
        return 1;
    }

    public void release() {
    }
}
