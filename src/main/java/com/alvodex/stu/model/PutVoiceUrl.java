/*
 * Holds the reply to uploading a question recording: the record id, the stored voice path and the
 * voice time, all as strings with plain getters and setters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 描述：提问上传录音  返回的参数
 */

public class PutVoiceUrl implements Serializable {


    /**
     * askVoicePath : http://aws.s3.xxxxxxxxxxxxxxx
     * id : 1212323
     * voiceTime :喔
     */

    public String id;
    public String askVoicePath;
    /**
     * voiceTime is kept as text, so any duration math must parse it first.
     */
    public String voiceTime;

    public String getAskVoicePath() {
        return askVoicePath;
    }

    public String getId() {
        return id;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setAskVoicePath(String askVoicePath) {
        this.askVoicePath = askVoicePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }


}
