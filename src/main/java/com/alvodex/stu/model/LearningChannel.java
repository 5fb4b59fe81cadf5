package com.alvodex.stu.model;

public class LearningChannel {
    private long id;
    private String name;
    private int count;
    private String version;
    private String type;
    private int width;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public static class LearningChannelList {
        private String type;
        public String name;
        public String student_alias;
        public String profile;

        public String getType() {
            return type;
        }
    }
}
