// Stand-in for Unisound's native Opus encoder: without the native codec a PCM frame is stored as it is.
package cn.yunzhisheng.oraleval.sdk;

public class OpusEncoder {
    public int encode(byte[] pcm, byte[] out) {
        int length = Math.min(pcm.length, out.length);
        System.arraycopy(pcm, 0, out, 0, length);
        return length;
    }

    public void release() {
    }
}
