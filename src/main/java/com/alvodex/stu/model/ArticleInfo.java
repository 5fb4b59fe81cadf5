/*
 * Holds an article's text with its level, speed and word count. All are plain fields with no Gson
 * annotations.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ArticleInfo implements Serializable {
    /**
     * article : This year the world is experience
     到各处，并宣告一些令人难以置信的事 d. push
     他们将把海浮燃气的价格与来自陆地到 his hand，he pushed the ball out of the circle
     * level : 2
     * speed : 140
     * number_of_words : 57
     */
    public String article;
    public int level;
    public int speed;
    /**
     * Stored as given. Nothing here counts the words in article, so the two can disagree.
     */
    public int number_of_words;

    public String getArticle() {
        return article;
    }

    public int getLevel() {
        return level;
    }

    public int getNumber_of_words() {
        return number_of_words;
    }

    public int getSpeed() {
        return speed;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNumber_of_words(int number_of_words) {
        this.number_of_words = number_of_words;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // Labels its output MediaInfo, not ArticleInfo, e.g. MediaInfo{article='...', level=2,
        // speed=140, number_of_words=57}.
        return "MediaInfo{" +
                "article='" + article + '\'' +
                ", level=" + level +
                ", speed=" + speed +
                ", number_of_words=" + number_of_words +
                '}';
    }
}
