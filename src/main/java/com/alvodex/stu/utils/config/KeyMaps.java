package com.alvodex.stu.utils.config;

import com.alvodex.stu.StudentApplication;

public class KeyMaps {
    public static final String[] LETTER = {"A. ", "B. ", "C. ", "D. ", "E. ", "F. ", "G. ", "H. "};
    public static final String[] LETTER_LOW_CASE = {"a. ", "b. ", "c. ", "d. ", "e. ", "f. ", "g. ", "h. "};

    static String h5(String path) {
        return StudentApplication.getServerInfo().getServerHost() + "h5/" + path;
    }

    public static class ChannelId {
        public static final long official = 1L;
        public static final long xuzhou = 1L << 1;
    }

    public static class HtmlUrlToBuy {
        public static String BASIC() { return h5("buy/basic.html"); }
        public static String ADVANCED_DOUBLE() { return h5("buy/advanced_double.html"); }
        public static String ADVANCED_ONETOONE() { return h5("buy/advanced_onetoone.html"); }
        public static String ADVANCED_KNOWLEDGE() { return h5("buy/advanced_knowledge.html"); }
        public static String ADVANCED_WORD() { return h5("buy/advanced_word.html"); }
        public static String EXPANSION() { return h5("buy/expansion.html"); }
        public static String ORAL() { return h5("buy/oral.html"); }
    }

    public static class HtmlType {
        public static String HTML_URL_ADDRESS_LIST() { return h5("address/list.html?t="); }
        public static String HTML_URL_LEARN_REPORT() { return h5("learn/report.html?t="); }
        /** The page of an html_type that comes without html_url (HtmlActivity). */
        public static String HTML_URL_OF_TYPE(int type) { return h5("type/" + type + ".html?t="); }
    }

    public static class HtmlUrl {
        public static String planning() { return h5("planning.html"); }
        public static String expressionConfirm() { return h5("expression/confirm.html"); }
    }

    public static class VideoQuestion {
        public static final String[] LETTER = LETTER_LOW_CASE;
        public static final String[] LETTER_BIG = KeyMaps.LETTER;
    }

    public static class StudentOnlineCourseText {
        public static final String ONLINE_CLASS_IMAGENAME_PATH = "online_class/";
    }

    public static class CourseLearn {
        public static final String SHOW_REVIEW_TIP = "show_review_tip";
    }
}
