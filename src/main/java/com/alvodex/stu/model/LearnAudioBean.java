/*
 * Adds audio, voice and image strings and a list of LearnOmnipotentIm entries to BaseLearnMedia,
 * all read and written through plain getters and setters.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class LearnAudioBean extends BaseLearnMedia {

    public LearnAudioBean() {
        super();
    }

    @Expose
    public String audio;

    @Expose
    public String voice;

    @Expose
    public String image;

    @Expose
    public List<LearnOmnipotentIm> omnipotent_im;

    public String getAudio() {
        return this.audio;
    }

    public String getImage() {
        return this.image;
    }

    public List<LearnOmnipotentIm> getOmnipotent_im() {
        return omnipotent_im;
    }

    public String getVoice() {
        return this.voice;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOmnipotent_im(List<LearnOmnipotentIm> omnipotent_im) {
        this.omnipotent_im = omnipotent_im;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    @Override
    public String toString() {
        // Emits JSON-shaped text with the three strings in double quotes, and a null value appears
        // as "null". omnipotent_im and the inherited fields are not printed, since super.toString
        // is not called.
        return "{" +
                "\"audio\":\"" + audio + '\"' +
                ", \"voice\":\"" + voice + '\"' +
                ", \"image\":\"" + image + '\"' +
                '}';
    }
}
