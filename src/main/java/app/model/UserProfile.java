/*
 * Holds one user's profile as public fields that Gson reads from and writes to JSON, and that Java
 * serialization can write as a whole. @Expose marks the fields a Gson built to skip unannotated
 * fields will handle. @SerializedName maps the JSON keys that differ from field names, for example
 * "plan" into rate. Apart from getGoalid, the getters and setters only read and write those same
 * public fields, so code may use either way and no call order is needed. toString gives a readable
 * dump for logs.
 */
package app.model;

import com.alvodex.stu.model.ClientTask;
import com.alvodex.stu.model.DataRefresh;
import com.alvodex.stu.model.GoalInfo;
import com.alvodex.stu.model.Mentor;
import com.alvodex.stu.model.QCloud;
import com.alvodex.stu.model.QueueConfig;
import com.alvodex.stu.model.UserGradingPreference;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No field is transient, so Java serialization writes every instance field, including
 * easemob_password and the unexposed mentor, qcloud and user_systematic_preference. Any non-null
 * object among them, and each ClientTask in the list, must be of a Serializable type, or
 * writeObject throws NotSerializableException.
 */
public class UserProfile implements Serializable {
    /**
     * Java serialization checks this value against the one stored in a stream, so changing it
     * makes reading older streams fail with InvalidClassException.
     */
    public static final long serialVersionUID = 1L;

    /**
     * _id and id are separate Long fields. The one-argument constructor and set_id write only _id,
     * while setId and getId touch only id, so the two never mirror each other.
     */
    @Expose
    public Long _id;

    @Expose
    public Long id;
    @Expose
    public String username;
    @Expose
    public String nickname;
    @Expose
    public String realname;
    @Expose
    public String catalog;
    @Expose
    public String email;
    @Expose
    public String figure_url;
    /**
     * Counters are boxed Long, so a JSON object without the key leaves them null, and arithmetic
     * such as getGold() + 1 then throws NullPointerException on unboxing.
     */
    @Expose
    public Long level;
    @Expose
    public Long exp;
    @Expose
    public Long gem;
    @Expose
    public Long gold;
    @Expose
    public Long gold_increment;
    @Expose
    public Long completed;
    /**
     * This is Boolean rather than boolean, so it can be null, and if (getFirst_login()) throws
     * NullPointerException in that case, while Boolean.TRUE.equals(getFirst_login()) reads null as
     * false.
     */
    @Expose
    public Boolean first_login;
    @Expose
    public Boolean is_school_student;
    @Expose
    public Long score;
    @Expose
    public String publication;
    @Expose
    public String grade;
    @Expose
    public String easemob_username;
    /**
     * This field is exposed like the others, so a Gson that writes this profile emits the password
     * as plain text; only toString masks it.
     */
    @Expose
    public String easemob_password;
    @Expose
    public String difficulty;
    @Expose
    public String updateTime;

    /**
     * The JSON key is "interface_version"; getDataRefresh, setDataRefresh and Java code use the
     * name dataRefresh.
     */
    @Expose
    @SerializedName("interface_version")
    public DataRefresh dataRefresh;

    // 目标
    @Expose
    public Long goalid = 0L;
    /**
     * Setting goal does not touch goalid, a separate Long that starts at 0L, so the two can
     * disagree.
     */
    @Expose
    @SerializedName("goal")
    public GoalInfo goal;
    /**
     * current_step and goal_step are set independently, and nothing here keeps current_step within
     * goal_step.
     */
    @Expose
    public Long current_step;
    @Expose
    public Long goal_step;

    /**
     * The log and event queue URL and name fields are plain strings, apart from the queueConfig
     * object read from the "queue" key, and setting one side leaves the other unchanged.
     */
    @Expose
    public String log_queue_url;
    @Expose
    public String log_queue_name;

    @Expose
    public String event_queue_url;
    @Expose
    public String event_queue_name;

    // 设置
    @Expose
    public String config_finished;
    /**
     * config_finished, config_score and config_buy are kept as String and config_synchronize_word
     * as Long, exactly as Gson read them, and nothing here turns them into booleans.
     */
    @Expose
    public String config_score;
    @Expose
    public String config_buy;
    @Expose
    public Long config_synchronize_word;
    @Expose
    public String courseLevel;

    @Expose
    public String mobile;
    /**
     * The JSON key "plan" fills rate. getRate, setRate, the constructor parameter and the toString
     * label all say rate, so in this class "plan" appears only in this annotation.
     */
    @Expose
    @SerializedName("plan")
    public String rate;
    /**
     * purchase and purchase_v2 are independent strings, and neither falls back to the other.
     */
    @Expose
    public String purchase;
    @Expose
    public String purchase_v2;

    /**
     * These flat mentor_ fields are exposed, unlike the mentor object further down, and are stored
     * separately from it.
     */
    @Expose
    public Long mentor_id;
    @Expose
    public String mentor_nickname;
    @Expose
    public String mentor_real_name;

    // 学生认证等级
    @Expose
    public String certified_member_type;

    // 排课表
    @Expose
    public String schedule;

    /**
     * The annotation pins the key to "current_login_type", so renaming the Java field keeps the
     * JSON unchanged. The long constructor does not take this value, so only Gson, the setter or
     * direct assignment set it.
     */
    @Expose
    @SerializedName("current_login_type")
    public String current_login_type;

    @Expose
    public String english_name;

    @Expose
    public String gender;

    @Expose
    public Boolean studying_abroad;

    @Expose
    public String international_stage;

    @Expose
    public String title;

    @Expose
    public String national_stage;

    @Expose
    public Long signup_time;

    @Expose
    public String starting;

    @Expose
    public String term;

    @Expose
    public String app_edition;

    public Mentor mentor;

    /**
     * qcloud is unexposed like mentor, so under an expose-only Gson it is filled only through
     * setQcloud or the field itself.
     */
    public QCloud qcloud;

    @Expose
    @SerializedName("queue")
    public QueueConfig queueConfig;

    /**
     * Gson builds this list from the "client_tasks" array. When the key is missing the field stays
     * null rather than empty, so loops over getClientTasks() need a null check.
     */
    @Expose
    @SerializedName("client_tasks")
    public List<ClientTask> clientTasks;

    /**
     * This is filled from the "user_role" string array and is null, not empty, when the key is
     * missing.
     */
    @Expose
    @SerializedName("user_role")
    public List<String> userRole;
    /**
     * user_systematic_preference is unexposed, so an expose-only Gson leaves it null.
     */
    public UserGradingPreference user_systematic_preference;
    @Expose
    public String password_update_desc;
    @Expose
    public Boolean password_update;

    /**
     * Gson can use this no-argument constructor, so field initializers run and goalid reads 0 for
     * any JSON without a goalid key.
     */
    public UserProfile() {
    }

    /**
     * This creates a profile known only by _id. id and every other field stay null, except goalid,
     * which is 0.
     */
    public UserProfile(Long _id) {
        this._id = _id;
        goalid = 0L;
    }

    /**
     * The constructor copies its 54 arguments straight into fields with no checks, so null
     * arguments stay null. Many neighbouring parameters share the type String or Long, and from
     * english_name on the parameter order differs from the field order (starting and term come
     * before international_stage), so two swapped arguments still compile but land in the wrong
     * fields. dataRefresh, goal, queueConfig, clientTasks, userRole, mentor, qcloud,
     * user_systematic_preference, current_login_type and both password_update fields are not set
     * here and stay null.
     */
    public UserProfile(Long _id, Long id, String username, String nickname, String realname, String catalog, String email, String figure_url, Long level, Long exp, Long gem, Long gold, Long gold_increment, Long completed, Boolean first_login, Boolean is_school_student, Long score, String publication, String grade, String easemob_username, String easemob_password, String difficulty, String updateTime, Long goalid, Long current_step, Long goal_step, String log_queue_url, String log_queue_name, String event_queue_url, String event_queue_name, String config_finished, String config_score, String config_buy, Long config_synchronize_word, String courseLevel, String mobile, String rate, String purchase, String purchase_v2, Long mentor_id, String mentor_nickname, String mentor_real_name, String certified_member_type, String schedule, String english_name, String gender, String starting, String term, String app_edition, String international_stage, String title, Boolean studying_abroad, Long signup_time, String national_stage) {
        this._id = _id;
        this.id = id;
        this.username = username;
        this.nickname = nickname;
        this.realname = realname;
        this.catalog = catalog;
        this.email = email;
        this.figure_url = figure_url;
        this.level = level;
        this.exp = exp;
        this.gem = gem;
        this.gold = gold;
        this.gold_increment = gold_increment;
        this.completed = completed;
        this.first_login = first_login;
        this.is_school_student = is_school_student;
        this.score = score;
        this.publication = publication;
        this.grade = grade;
        this.easemob_username = easemob_username;
        this.easemob_password = easemob_password;
        this.difficulty = difficulty;
        this.updateTime = updateTime;
        // A null argument leaves goalid null here, replacing the 0L initializer.
        this.goalid = goalid;
        this.current_step = current_step;
        this.goal_step = goal_step;
        this.log_queue_url = log_queue_url;
        this.log_queue_name = log_queue_name;
        this.event_queue_url = event_queue_url;
        this.event_queue_name = event_queue_name;
        this.config_finished = config_finished;
        this.config_score = config_score;
        this.config_buy = config_buy;
        this.config_synchronize_word = config_synchronize_word;
        this.courseLevel = courseLevel;
        this.mobile = mobile;
        this.rate = rate;
        this.purchase = purchase;
        this.purchase_v2 = purchase_v2;
        this.mentor_id = mentor_id;
        this.mentor_nickname = mentor_nickname;
        this.mentor_real_name = mentor_real_name;
        this.certified_member_type = certified_member_type;
        this.schedule = schedule;
        this.english_name = english_name;
        this.gender = gender;
        this.starting = starting;
        this.term = term;
        this.app_edition = app_edition;
        this.international_stage = international_stage;
        this.title = title;
        this.studying_abroad = studying_abroad;
        this.signup_time = signup_time;
        this.national_stage = national_stage;
    }

    public String getApp_edition() {
        return app_edition;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getCertified_member_type() {
        return certified_member_type;
    }

    /**
     * The getter returns the stored list itself, not a copy, so changes made by the caller alter
     * this profile.
     */
    public List<ClientTask> getClientTasks() {
        return clientTasks;
    }

    public Long getCompleted() {
        return completed;
    }

    public String getConfig_buy() {
        return config_buy;
    }

    public String getConfig_finished() {
        return config_finished;
    }

    public String getConfig_score() {
        return config_score;
    }

    public Long getConfig_synchronize_word() {
        return config_synchronize_word;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public String getCurrent_login_type() {
        return current_login_type;
    }

    public Long getCurrent_step() {
        return current_step;
    }

    public DataRefresh getDataRefresh() {
        return dataRefresh;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getEasemob_password() {
        return easemob_password;
    }

    public String getEasemob_username() {
        return easemob_username;
    }

    public String getEmail() {
        return email;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public String getEvent_queue_name() {
        return event_queue_name;
    }

    public String getEvent_queue_url() {
        return event_queue_url;
    }

    public Long getExp() {
        return exp;
    }

    public String getFigure_url() {
        return figure_url;
    }

    /**
     * The value may be null; see the note on the field.
     */
    public Boolean getFirst_login() {
        return first_login;
    }

    public Long getGem() {
        return gem;
    }

    public String getGender() {
        return gender;
    }

    public GoalInfo getGoal() {
        return goal;
    }

    public Long getGoal_step() {
        return goal_step;
    }

    /**
     * This is the only getter here with a default: a null goalid, left by setGoalid(null) or the
     * long constructor, reads as 0. Callers therefore never get null, but they cannot tell a
     * missing goal id from a real 0.
     */
    public Long getGoalid() {
        return goalid == null ? Long.valueOf(0L) : goalid;
    }

    public Long getGold() {
        return gold;
    }

    public Long getGold_increment() {
        return gold_increment;
    }

    public String getGrade() {
        return grade;
    }

    public Long getId() {
        return id;
    }

    public String getInternational_stage() {
        return international_stage;
    }

    public Boolean getIs_school_student() {
        return is_school_student;
    }

    public Long getLevel() {
        return level;
    }

    public String getLog_queue_name() {
        return log_queue_name;
    }

    public String getLog_queue_url() {
        return log_queue_url;
    }

    /**
     * The result may be null even when mentor_id is set, because the two are filled separately.
     */
    public Mentor getMentor() {
        return mentor;
    }

    public Long getMentor_id() {
        return mentor_id;
    }

    public String getMentor_nickname() {
        return mentor_nickname;
    }

    public String getMentor_real_name() {
        return mentor_real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNational_stage() {
        return national_stage;
    }

    public String getNickname() {
        return nickname;
    }

    public Boolean getPassword_update() {
        return password_update;
    }

    public String getPassword_update_desc() {
        return password_update_desc;
    }

    public String getPublication() {
        return publication;
    }

    public String getPurchase() {
        return purchase;
    }

    public String getPurchase_v2() {
        return purchase_v2;
    }

    public QCloud getQcloud() {
        return qcloud;
    }

    public QueueConfig getQueueConfig() {
        return queueConfig;
    }

    /**
     * The value returned is the one Gson read from the JSON key "plan".
     */
    public String getRate() {
        return rate;
    }

    public String getRealname() {
        return realname;
    }

    public String getSchedule() {
        return schedule;
    }

    public Long getScore() {
        return score;
    }

    public Long getSignup_time() {
        return signup_time;
    }

    public String getStarting() {
        return starting;
    }

    public Boolean getStudying_abroad() {
        return studying_abroad;
    }

    public String getTerm() {
        return term;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<String> getUserRole() {
        return userRole;
    }

    public UserGradingPreference getUser_systematic_preference() {
        return user_systematic_preference;
    }

    public String getUsername() {
        return username;
    }

    /**
     * This returns _id, not id; see the note on the _id field.
     */
    public Long get_id() {
        return _id;
    }

    public void setApp_edition(String app_edition) {
        this.app_edition = app_edition;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCertified_member_type(String certified_member_type) {
        this.certified_member_type = certified_member_type;
    }

    /**
     * The setter stores the caller's list reference, so later edits to that list show up here.
     */
    public void setClientTasks(List<ClientTask> clientTasks) {
        this.clientTasks = clientTasks;
    }

    public void setCompleted(Long completed) {
        this.completed = completed;
    }

    public void setConfig_buy(String config_buy) {
        this.config_buy = config_buy;
    }

    public void setConfig_finished(String config_finished) {
        this.config_finished = config_finished;
    }

    public void setConfig_score(String config_score) {
        this.config_score = config_score;
    }

    public void setConfig_synchronize_word(Long config_synchronize_word) {
        this.config_synchronize_word = config_synchronize_word;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public void setCurrent_login_type(String current_login_type) {
        this.current_login_type = current_login_type;
    }

    public void setCurrent_step(Long current_step) {
        this.current_step = current_step;
    }

    public void setDataRefresh(DataRefresh dataRefresh) {
        this.dataRefresh = dataRefresh;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEasemob_password(String easemob_password) {
        this.easemob_password = easemob_password;
    }

    public void setEasemob_username(String easemob_username) {
        this.easemob_username = easemob_username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public void setEvent_queue_name(String event_queue_name) {
        this.event_queue_name = event_queue_name;
    }

    public void setEvent_queue_url(String event_queue_url) {
        this.event_queue_url = event_queue_url;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    public void setFigure_url(String figure_url) {
        this.figure_url = figure_url;
    }

    public void setFirst_login(Boolean first_login) {
        this.first_login = first_login;
    }

    public void setGem(Long gem) {
        this.gem = gem;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * goalid keeps its old value after this call.
     */
    public void setGoal(GoalInfo goal) {
        this.goal = goal;
    }

    public void setGoal_step(Long goal_step) {
        this.goal_step = goal_step;
    }

    /**
     * null is accepted. getGoalid then reports 0, while toString prints "goalid":null because it
     * reads the field directly.
     */
    public void setGoalid(Long goalid) {
        this.goalid = goalid;
    }

    public void setGold(Long gold) {
        this.gold = gold;
    }

    public void setGold_increment(Long gold_increment) {
        this.gold_increment = gold_increment;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInternational_stage(String international_stage) {
        this.international_stage = international_stage;
    }

    public void setIs_school_student(Boolean is_school_student) {
        this.is_school_student = is_school_student;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public void setLog_queue_name(String log_queue_name) {
        this.log_queue_name = log_queue_name;
    }

    public void setLog_queue_url(String log_queue_url) {
        this.log_queue_url = log_queue_url;
    }

    /**
     * Only the object changes; mentor_id, mentor_nickname and mentor_real_name keep their old
     * values.
     */
    public void setMentor(Mentor mentor) {
        this.mentor = mentor;
    }

    public void setMentor_id(Long mentor_id) {
        this.mentor_id = mentor_id;
    }

    public void setMentor_nickname(String mentor_nickname) {
        this.mentor_nickname = mentor_nickname;
    }

    public void setMentor_real_name(String mentor_real_name) {
        this.mentor_real_name = mentor_real_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNational_stage(String national_stage) {
        this.national_stage = national_stage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword_update(Boolean password_update) {
        this.password_update = password_update;
    }

    public void setPassword_update_desc(String password_update_desc) {
        this.password_update_desc = password_update_desc;
    }

    public void setPublication(String publication) {
        this.publication = publication;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public void setPurchase_v2(String purchase_v2) {
        this.purchase_v2 = purchase_v2;
    }

    public void setQcloud(QCloud qcloud) {
        this.qcloud = qcloud;
    }

    public void setQueueConfig(QueueConfig queueConfig) {
        this.queueConfig = queueConfig;
    }

    /**
     * Gson writes this value under the key "plan".
     */
    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setSignup_time(Long signup_time) {
        this.signup_time = signup_time;
    }

    public void setStarting(String starting) {
        this.starting = starting;
    }

    public void setStudying_abroad(Boolean studying_abroad) {
        this.studying_abroad = studying_abroad;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The setter stores the caller's list reference without copying it.
     */
    public void setUserRole(List<String> userRole) {
        this.userRole = userRole;
    }

    public void setUser_systematic_preference(UserGradingPreference user_systematic_preference) {
        this.user_systematic_preference = user_systematic_preference;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Example: new UserProfile() with only id = 7 set prints text starting {"id":7, "username":
     * "null", and later shows "level":null and "goalid":0, the 0 coming from the field
     * initializer.
     */
    @Override
    public String toString() {
        // The output only looks like JSON, because values are joined unescaped. A null String
        // prints as the quoted text "null" and a null number as bare null. A quote inside a value
        // ends the string early. Labels are field names, not the serialized keys ("rate", not
        // "plan"). _id, dataRefresh, goal, queue, tasks, roles, mentor objects and the password
        // update fields are left out, and the chat password is masked.
        return "{" +
                "\"id\":" + id +
                ", \"username\": \"" + username + '\"' +
                ", \"nickname\": \"" + nickname + '\"' +
                ", \"realname\": \"" + realname + '\"' +
                ", \"catalog\": \"" + catalog + '\"' +
                ", \"email\": \"" + email + '\"' +
                ", \"figure_url\": \"" + figure_url + '\"' +
                ", \"level\":" + level +
                ", \"exp\":" + exp +
                ", \"gem\":" + gem +
                ", \"gold\":" + gold +
                ", \"gold_increment\":" + gold_increment +
                ", \"completed\":" + completed +
                ", \"first_login\":" + first_login +
                ", \"is_school_student\":" + is_school_student +
                ", \"score\":" + score +
                ", \"publication\": \"" + publication + '\"' +
                ", \"grade\": \"" + grade + '\"' +
                ", \"easemob_username\": \"" + easemob_username + '\"' +
                ", \"easemob_password\": \"" + "********" + '\"' +
                ", \"difficulty\": \"" + difficulty + '\"' +
                ", \"updateTime\": \"" + updateTime + '\"' +
                ", \"goalid\":" + goalid +
                ", \"current_step\":" + current_step +
                ", \"goal_step\":" + goal_step +
                ", \"log_queue_url\": \"" + log_queue_url + '\"' +
                ", \"log_queue_name\": \"" + log_queue_name + '\"' +
                ", \"event_queue_url\": \"" + event_queue_url + '\"' +
                ", \"event_queue_name\": \"" + event_queue_name + '\"' +
                ", \"config_finished\": \"" + config_finished + '\"' +
                ", \"config_score\": \"" + config_score + '\"' +
                ", \"config_buy\": \"" + config_buy + '\"' +
                ", \"config_synchronize_word\":" + config_synchronize_word +
                ", \"courseLevel\": \"" + courseLevel + '\"' +
                ", \"mobile\": \"" + mobile + '\"' +
                ", \"rate\": \"" + rate + '\"' +
                ", \"purchase\": \"" + purchase + '\"' +
                ", \"purchase_v2\": \"" + purchase_v2 + '\"' +
                ", \"mentor_id\":" + mentor_id +
                ", \"mentor_nickname\": \"" + mentor_nickname + '\"' +
                ", \"mentor_real_name\": \"" + mentor_real_name + '\"' +
                ", \"certified_member_type\": \"" + certified_member_type + '\"' +
                ", \"schedule\": \"" + schedule + '\"' +
                ", \"english_name\": \"" + english_name + '\"' +
                ", \"gender\": \"" + gender + '\"' +
                ", \"starting\": \"" + starting + '\"' +
                ", \"term\": \"" + term + '\"' +
                ", \"app_edition\": \"" + app_edition + '\"' +
                ", \"international_stage\": \"" + international_stage + '\"' +
                ", \"title\": \"" + title + '\"' +
                ", \"studying_abroad\":" + studying_abroad +
                ", \"signup_time\":" + signup_time +
                ", \"national_stage\": \"" + national_stage + '\"' +
                '}';
    }
}
