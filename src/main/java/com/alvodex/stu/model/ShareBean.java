/*
 * Carries share content: resource, title, description, text, an image name, audio and video URLs,
 * a lesson id and a record duration. Every field is marked @Expose, so a Gson instance that drops
 * unannotated fields still reads and writes all nine.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ShareBean implements Serializable {

    @Expose
    public String resource;
    @Expose
    public String title;
    @Expose
    public String description;
    @Expose
    public String text;
    @Expose
    public String image_name;
    @Expose
    public String audio_url;
    @Expose
    public String lessonId;
    @Expose
    public String videoUrl;
    @Expose
    public long record_during;

    public String getAudio_url() {
        return audio_url;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns image_name; the accessor pair is named getImage/setImage rather than after the
     * field.
     */
    public String getImage() {
        return image_name;
    }

    public String getLessonId() {
        return lessonId;
    }

    /**
     * Primitive long, so it reads 0 when it was never set.
     */
    public long getRecord_during() {
        return record_during;
    }

    public String getResource() {
        return resource;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image_name = image;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setRecord_during(long record_during) {
        this.record_during = record_during;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Builds JSON-shaped text whose keys differ from some field names: image_name appears as
        // image, and audio_url appears as audioUrl. videoUrl and record_during are not printed.
        // Values go in as they stand, so a null title prints as "title":"null".
        return "{" +
                "\"resource\":\"" + resource + '\"' +
                ", \"title\":\"" + title + '\"' +
                ", \"description\":\"" + description + '\"' +
                ", \"text\":\"" + text + '\"' +
                ", \"image\":\"" + image_name + '\"' +
                ", \"audioUrl\":\"" + audio_url + '\"' +
                ", \"lessonId\":\"" + lessonId + '\"' +
                '}';
    }
}
