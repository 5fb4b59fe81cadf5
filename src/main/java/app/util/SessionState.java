/*
 * Holds session values in static fields shared by the whole process: lesson time range, duration,
 * a timestamp, contact details, a token and the student's id, name and avatar. Each setter stores
 * its argument as given and each getter returns the current value, with no checks and no link
 * between start, end and duration.
 */
package app.util;

/**
 * 用户会话信息处理工具。
 *
 */
public class SessionState {
    /**
     * The three inner classes are non-static, so an instance needs an enclosing SessionState
     * object.
     */
    class ContactInfo {
        public String phone;
        public String email;

        public ContactInfo() {}
    }

    class LessonDetail {
        public String lessonId;
        public String lessonTitle;
        public long lessonStartTime;
        public long lessonEndTime;
        public long lessonDuration;
        public String lessonName;
        public String lessonType;
        public String lessonSubject;

        public LessonDetail() {}
    }

    class UserDetail {
        public String userId;
        public String userName;
        public String userPhone;
        public String userEmail;
        public long userCreateTime;
        public long userUpdateTime;
        public long userLoginTime;

        public UserDetail() {}
    }

    /**
     * The time fields start at 0 and their unit is not fixed here.
     */
    public static long startTime;
    public static long endTime;
    public static long duration;
    /**
     * phone, email and token start as empty strings, while studentId, studentName and avatarUrl
     * start as null until their setters run.
     */
    public static String phone = "";
    public static String email = "";
    public static String token = "";
    public static long timestamp;
    public static String studentId;
    public static String studentName;
    public static String avatarUrl;

    public static void setTimestamp(long timestampInput) {
        timestamp = timestampInput;
    }

    public static void setEndTime(long endTimeInput) {
        endTime = endTimeInput;
    }

    public static void setStartTime(long startTimeInput) {
        startTime = startTimeInput;
    }

    /**
     * Stored as given; it is never computed from startTime and endTime.
     */
    public static void setDuration(long durationInput) { duration = durationInput; }

    public static void setAvatarUrl(String urlInput) {
        avatarUrl = urlInput;
    }

    public static void setStudentId(String studentIdInput) {
        studentId = studentIdInput;
    }

    public static void setStudentName(String studentNameInput) {
        studentName = studentNameInput;
    }

    public static void setToken(String tokenInput) {
        token = tokenInput;
    }

    public static void setPhone(String phoneInput) {
        phone = phoneInput;
    }

    public static void setEmail(String emailInput) {
        email = emailInput;
    }

    public static long getTimestamp() { return timestamp; }

    public static long getDuration() {
        return duration;
    }

    public static long getEndTime() {
        return endTime;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static String getAvatarUrl() { return avatarUrl; }

    public static String getStudentName() { return studentName; }

    public static String getStudentId() { return studentId; }

    public static String getToken() { return token; }

    public static String getPhone() { return phone; }

    public static String getEmail() { return email; }
}
