package com.alvodex.stu.model;

public class ResourceVideo {
    private String textbookV2Word_introduce_video;
    private String textbookV2Word_introduce_video_cover_phone;
    private String paper_v1_word_introduce_video;
    private String paper_v1_word_introduce_video_cover_phone;
    private String advanced_introduce_video_cover_phone;
    private String advanced_introduce_video;

    public String getTextbookV2Word_introduce_video() {
        return textbookV2Word_introduce_video;
    }

    public String getTextbookV2Word_introduce_video_cover_phone() {
        return textbookV2Word_introduce_video_cover_phone;
    }

    public String getPaper_v1_word_introduce_video() {
        return paper_v1_word_introduce_video;
    }

    public String getPaper_v1_word_introduce_video_cover_phone() {
        return paper_v1_word_introduce_video_cover_phone;
    }

    public String getAdvanced_introduce_video_cover_phone() {
        return advanced_introduce_video_cover_phone;
    }

    public String getAdvanced_introduce_video() {
        return advanced_introduce_video;
    }
}
