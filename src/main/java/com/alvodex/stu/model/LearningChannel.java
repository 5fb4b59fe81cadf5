package com.alvodex.stu.model;

public class LearningChannel {
    private String name;
    private String count;
    private String version;
    private String type;
    private String width;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public static class LearningChannelList {
        private String type;

        public String getType() {
            return type;
        }
    }
}
