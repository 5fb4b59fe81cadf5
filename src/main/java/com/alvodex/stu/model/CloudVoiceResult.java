/*
 * Holds one voice result made of three float scores, the recognised text and a version. Each can
 * be reached by its public field or its accessor, and toString lists all five. Unlike the other
 * voice models here, it does not implement Serializable.
 */
package com.alvodex.stu.model;

/**
 * 语音结果属性
 */
public class CloudVoiceResult {
    /**
     * The float scores stay 0.0 until they are set, so this class cannot tell an unset score from
     * a real zero.
     */
    public float fluency;/*流利度*/
    public float integrity;/*完整度*/
    public String usertext;/*识别文本*/
    public float pronunciation;/*发音*/
    public String version;/*版本 */

    public float getFluency() {
        return fluency;
    }

    public float getIntegrity() {
        return integrity;
    }

    public float getPronunciation() {
        return pronunciation;
    }

    public String getUsertext() {
        return usertext;
    }

    public String getVersion() {
        return version;
    }

    public void setFluency(float fluency) {
        this.fluency = fluency;
    }

    public void setIntegrity(float integrity) {
        this.integrity = integrity;
    }

    public void setPronunciation(float pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setUsertext(String usertext) {
        this.usertext = usertext;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "CloudVoiceResult{" +
                "fluency=" + fluency +
                ", integrity=" + integrity +
                ", usertext='" + usertext + '\'' +
                ", pronunciation=" + pronunciation +
                ", version='" + version + '\'' +
                '}';
    }
}
