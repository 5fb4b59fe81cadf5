package com.alvodex.stu.model;

import java.util.List;

public class ReceiveCourseDetail {
    private DescriptionDetail description;
    private String status;

    public DescriptionDetail getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public static class DescriptionDetail {
        private String title;
        private List<String> content;

        public String getTitle() {
            return title;
        }

        public List<String> getContent() {
            return content;
        }
    }
}
