/*
 * Maps UserProfile objects to and from rows of the SQLite table STUDENT_INFO through the greenDAO
 * AbstractDao base class, using the entity's _id as a Long key. The Properties table gives each of
 * the 54 columns an ordinal, and that same ordinal sets the column's place in the CREATE TABLE
 * text, its 1-based bind index in bindValues (ordinal + 1), and its 0-based cursor position in
 * readEntity (offset + ordinal). Writes go through bindValues, then updateKeyAfterInsert stores
 * the generated row id back into the entity. Reads go through readKey and the two readEntity
 * methods. Null fields stay SQL NULL in both directions, and Boolean fields are stored as 1 or 0
 * integers.
 */
package com.alvodex.stu.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.UserProfile;
import app.database.MainDaoSession;

/** 
 * DAO for table "STUDENT_INFO".
*/
public class StudentInfoDao extends AbstractDao<UserProfile, Long> {

    /**
     * The table name also appears as a literal inside the createTable and dropTable SQL, so
     * renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "STUDENT_INFO";

    /**
     * Properties of entity UserProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 用户信息
     */
    public static class Properties {
        /**
         * This is the only property whose primary-key flag is true, which makes _ID the key that
         * greenDAO uses for load, update, delete and identity lookups. Its column is INTEGER
         * PRIMARY KEY, so it is SQLite's rowid.
         */
        public final static Property LocalId = new Property(0, Long.class, "_id", true, "_ID");
        /**
         * The ID column is separate from the local key and carries a UNIQUE constraint. Two rows
         * may not share the same non-null ID, while SQLite still lets several rows hold NULL in
         * this column.
         */
        public final static Property StudentId = new Property(1, Long.class, "id", false, "ID");
        /**
         * Each Property takes an ordinal, a Java type, a property name and a key flag, then ends
         * with the column name used in SQL. QueryBuilder conditions are written against that final
         * column name.
         */
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Realname = new Property(4, String.class, "realname", false, "REALNAME");
        public final static Property Catalog = new Property(5, String.class, "catalog", false, "CATALOG");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property FigureUrl = new Property(7, String.class, "figure_url", false, "FIGURE_URL");
        /**
         * Long-typed properties live in INTEGER columns and are bound with bindLong. String-typed
         * properties live in TEXT columns and are bound with bindString.
         */
        public final static Property Level = new Property(8, Long.class, "level", false, "LEVEL");
        public final static Property Exp = new Property(9, Long.class, "exp", false, "EXP");
        public final static Property Gem = new Property(10, Long.class, "gem", false, "GEM");
        public final static Property Gold = new Property(11, Long.class, "gold", false, "GOLD");
        public final static Property GoldIncrement = new Property(12, Long.class, "gold_increment", false, "GOLD_INCREMENT");
        public final static Property Completed = new Property(13, Long.class, "completed", false, "COMPLETED");
        /**
         * Boolean properties are stored in INTEGER columns. bindValues writes 1 for true and 0 for
         * false, and the read methods turn any non-zero value back into true.
         */
        public final static Property FirstLogin = new Property(14, Boolean.class, "first_login", false, "FIRST_LOGIN");
        public final static Property IsSchoolStudent = new Property(15, Boolean.class, "is_school_student", false, "IS_SCHOOL_STUDENT");
        public final static Property Score = new Property(16, Long.class, "score", false, "SCORE");
        public final static Property Publication = new Property(17, String.class, "publication", false, "PUBLICATION");
        public final static Property Grade = new Property(18, String.class, "grade", false, "GRADE");
        public final static Property EasemobUsername = new Property(19, String.class, "easemob_username", false, "EASEMOB_USERNAME");
        public final static Property EasemobPassword = new Property(20, String.class, "easemob_password", false, "EASEMOB_PASSWORD");
        public final static Property Difficulty = new Property(21, String.class, "difficulty", false, "DIFFICULTY");
        /**
         * The property name here is camelCase while the column is UPDATE_TIME. The value is kept
         * as TEXT rather than as a number, so any ordering or comparison in SQL follows string
         * rules.
         */
        public final static Property UpdateTime = new Property(22, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property GoalId = new Property(23, Long.class, "goalid", false, "GOALID");
        public final static Property CurrentStep = new Property(24, Long.class, "current_step", false, "CURRENT_STEP");
        public final static Property GoalStep = new Property(25, Long.class, "goal_step", false, "GOAL_STEP");
        public final static Property LogQueueUrl = new Property(26, String.class, "log_queue_url", false, "LOG_QUEUE_URL");
        public final static Property LogQueueName = new Property(27, String.class, "log_queue_name", false, "LOG_QUEUE_NAME");
        public final static Property EventQueueUrl = new Property(28, String.class, "event_queue_url", false, "EVENT_QUEUE_URL");
        public final static Property EventQueueName = new Property(29, String.class, "event_queue_name", false, "EVENT_QUEUE_NAME");
        public final static Property ConfigFinished = new Property(30, String.class, "config_finished", false, "CONFIG_FINISHED");
        public final static Property ConfigScore = new Property(31, String.class, "config_score", false, "CONFIG_SCORE");
        public final static Property ConfigBuy = new Property(32, String.class, "config_buy", false, "CONFIG_BUY");
        public final static Property ConfigSynchronizeWord = new Property(33, Long.class, "config_synchronize_word", false, "CONFIG_SYNCHRONIZE_WORD");
        /**
         * This is another camelCase property name, courseLevel, mapped to the snake_case column
         * COURSE_LEVEL. Queries should use the column name, not the property name.
         */
        public final static Property CourseLevel = new Property(34, String.class, "courseLevel", false, "COURSE_LEVEL");
        public final static Property Mobile = new Property(35, String.class, "mobile", false, "MOBILE");
        public final static Property Rate = new Property(36, String.class, "rate", false, "RATE");
        public final static Property Purchase = new Property(37, String.class, "purchase", false, "PURCHASE");
        public final static Property PurchaseV2 = new Property(38, String.class, "purchase_v2", false, "PURCHASE_V2");
        public final static Property MentorId = new Property(39, Long.class, "mentor_id", false, "MENTOR_ID");
        public final static Property MentorNickname = new Property(40, String.class, "mentor_nickname", false, "MENTOR_NICKNAME");
        public final static Property MentorRealName = new Property(41, String.class, "mentor_real_name", false, "MENTOR_REAL_NAME");
        public final static Property CertifiedMemberType = new Property(42, String.class, "certified_member_type", false, "CERTIFIED_MEMBER_TYPE");
        public final static Property Schedule = new Property(43, String.class, "schedule", false, "SCHEDULE");
        public final static Property EnglishName = new Property(44, String.class, "english_name", false, "ENGLISH_NAME");
        public final static Property Gender = new Property(45, String.class, "gender", false, "GENDER");
        public final static Property Starting = new Property(46, String.class, "starting", false, "STARTING");
        public final static Property Term = new Property(47, String.class, "term", false, "TERM");
        public final static Property AppEdition = new Property(48, String.class, "app_edition", false, "APP_EDITION");
        public final static Property InternationalStage = new Property(49, String.class, "international_stage", false, "INTERNATIONAL_STAGE");
        public final static Property Title = new Property(50, String.class, "title", false, "TITLE");
        public final static Property StudyingAbroad = new Property(51, Boolean.class, "studying_abroad", false, "STUDYING_ABROAD");
        public final static Property SignupTime = new Property(52, Long.class, "signup_time", false, "SIGNUP_TIME");
        /**
         * The highest ordinal is 53, which gives 54 columns in all. A new column needs ordinal 54,
         * a matching entry at the end of createTable, bind index 55 in bindValues, and offset + 54
         * in both readEntity methods. Ordinals must stay gap-free and in step with the SQL order.
         */
        public final static Property NationalStage = new Property(53, String.class, "national_stage", false, "NATIONAL_STAGE");
    };


    /**
     * This constructor builds the DAO from the DaoConfig alone, without a session. Only entities
     * that do not depend on a session can work with a DAO built this way.
     */
    public StudentInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also hands the MainDaoSession to the base class, so the DAO is registered
     * as part of that session.
     */
    public StudentInfoDao(DaoConfig config, MainDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The text is either empty or "IF NOT EXISTS ". With true, the statement does nothing when
        // the table is already there; with false, creating an existing table makes SQLite raise an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, and the trailing // comments give each ordinal.
        // Single-quoted names are accepted by SQLite as identifiers here. AUTOINCREMENT on _ID
        // means SQLite assigns a new, never-reused rowid whenever _ID is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'STUDENT_INFO' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "'ID' INTEGER UNIQUE ," + // 1: studentId
                "'USERNAME' TEXT," + // 2: username
                "'NICKNAME' TEXT," + // 3: nickname
                "'REALNAME' TEXT," + // 4: realname
                "'CATALOG' TEXT," + // 5: catalog
                "'EMAIL' TEXT," + // 6: email
                "'FIGURE_URL' TEXT," + // 7: figure_url
                "'LEVEL' INTEGER," + // 8: level
                "'EXP' INTEGER," + // 9: exp
                "'GEM' INTEGER," + // 10: gem
                "'GOLD' INTEGER," + // 11: gold
                "'GOLD_INCREMENT' INTEGER," + // 12: gold_increment
                "'COMPLETED' INTEGER," + // 13: completed
                "'FIRST_LOGIN' INTEGER," + // 14: first_login
                "'IS_SCHOOL_STUDENT' INTEGER," + // 15: is_school_student
                "'SCORE' INTEGER," + // 16: score
                "'PUBLICATION' TEXT," + // 17: publication
                "'GRADE' TEXT," + // 18: grade
                "'EASEMOB_USERNAME' TEXT," + // 19: easemob_username
                "'EASEMOB_PASSWORD' TEXT," + // 20: easemob_password
                "'DIFFICULTY' TEXT," + // 21: difficulty
                "'UPDATE_TIME' TEXT," + // 22: updateTime
                "'GOALID' INTEGER," + // 23: goalid
                "'CURRENT_STEP' INTEGER," + // 24: current_step
                "'GOAL_STEP' INTEGER," + // 25: goal_step
                "'LOG_QUEUE_URL' TEXT," + // 26: log_queue_url
                "'LOG_QUEUE_NAME' TEXT," + // 27: log_queue_name
                "'EVENT_QUEUE_URL' TEXT," + // 28: event_queue_url
                "'EVENT_QUEUE_NAME' TEXT," + // 29: event_queue_name
                "'CONFIG_FINISHED' TEXT," + // 30: config_finished
                "'CONFIG_SCORE' TEXT," + // 31: config_score
                "'CONFIG_BUY' TEXT," + // 32: config_buy
                "'CONFIG_SYNCHRONIZE_WORD' INTEGER," + // 33: config_synchronize_word
                "'COURSE_LEVEL' TEXT," + // 34: courseLevel
                "'MOBILE' TEXT," + // 35: mobile
                "'RATE' TEXT," + // 36: rate
                "'PURCHASE' TEXT," + // 37: purchase
                "'PURCHASE_V2' TEXT," + // 38: purchase_v2
                "'MENTOR_ID' INTEGER," + // 39: mentor_id
                "'MENTOR_NICKNAME' TEXT," + // 40: mentor_nickname
                "'MENTOR_REAL_NAME' TEXT," + // 41: mentor_real_name
                "'CERTIFIED_MEMBER_TYPE' TEXT," + // 42: certified_member_type
                "'SCHEDULE' TEXT," + // 43: schedule
                "'ENGLISH_NAME' TEXT," + // 44: english_name
                "'GENDER' TEXT," + // 45: gender
                "'STARTING' TEXT," + // 46: starting
                "'TERM' TEXT," + // 47: term
                "'APP_EDITION' TEXT," + // 48: app_edition
                "'INTERNATIONAL_STAGE' TEXT," + // 49: international_stage
                "'TITLE' TEXT," + // 50: title
                "'STUDYING_ABROAD' INTEGER," + // 51: studying_abroad
                "'SIGNUP_TIME' INTEGER," + // 52: signup_time
                "'NATIONAL_STAGE' TEXT);"); // 53: national_stage
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw. With
        // true, the statement has no effect in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STUDENT_INFO'";
        // Dropping the table removes all stored profiles. A schema upgrade that drops and
        // recreates the table starts with an empty table.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, UserProfile entity) {
        // greenDAO reuses compiled statements, so earlier bindings would otherwise stay in place.
        // Clearing sets every parameter back to NULL, which is why each null field below can
        // simply be left unbound and still be written as NULL.
        stmt.clearBindings();
 
        // The local key is bound at index 1, that is ordinal 0 plus one. When it is null, the
        // parameter stays NULL and an insert lets SQLite pick the next rowid, which
        // updateKeyAfterInsert then copies into the entity.
        Long localId = entity.get_id();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        // For studentId, index 2 is ordinal 1 plus one. If this value matches an existing row's
        // ID, a plain insert fails on the UNIQUE constraint.
        Long studentId = entity.getId();
        if (studentId != null) {
            stmt.bindLong(2, studentId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(5, realname);
        }
 
        String catalog = entity.getCatalog();
        if (catalog != null) {
            stmt.bindString(6, catalog);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String figure_url = entity.getFigure_url();
        if (figure_url != null) {
            stmt.bindString(8, figure_url);
        }
 
        // For level, index 9 is ordinal 8 plus one. Every bind index in this method is the
        // property's ordinal plus one, because SQLite parameters are 1-based.
        Long level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(9, level);
        }
 
        Long exp = entity.getExp();
        if (exp != null) {
            stmt.bindLong(10, exp);
        }
 
        Long gem = entity.getGem();
        if (gem != null) {
            stmt.bindLong(11, gem);
        }
 
        Long gold = entity.getGold();
        if (gold != null) {
            stmt.bindLong(12, gold);
        }
 
        Long gold_increment = entity.getGold_increment();
        if (gold_increment != null) {
            stmt.bindLong(13, gold_increment);
        }
 
        Long completed = entity.getCompleted();
        if (completed != null) {
            stmt.bindLong(14, completed);
        }
 
        // Boolean values are written as numbers: for example, true becomes 1 at index 15 (ordinal
        // 14) and false becomes 0. A null Boolean stays NULL, so three states can be stored: true,
        // false and unset.
        Boolean first_login = entity.getFirst_login();
        if (first_login != null) {
            stmt.bindLong(15, first_login ? 1l: 0l);
        }
 
        Boolean is_school_student = entity.getIs_school_student();
        if (is_school_student != null) {
            stmt.bindLong(16, is_school_student ? 1l: 0l);
        }
 
        Long score = entity.getScore();
        if (score != null) {
            stmt.bindLong(17, score);
        }
 
        String publication = entity.getPublication();
        if (publication != null) {
            stmt.bindString(18, publication);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(19, grade);
        }
 
        String easemob_username = entity.getEasemob_username();
        if (easemob_username != null) {
            stmt.bindString(20, easemob_username);
        }
 
        String easemob_password = entity.getEasemob_password();
        if (easemob_password != null) {
            stmt.bindString(21, easemob_password);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(22, difficulty);
        }
 
        // updateTime is bound as a string, matching its TEXT column. No conversion or formatting
        // is done here, so whatever text the entity holds is stored as it is.
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(23, updateTime);
        }
 
        Long goalid = entity.getGoalid();
        if (goalid != null) {
            stmt.bindLong(24, goalid);
        }
 
        Long current_step = entity.getCurrent_step();
        if (current_step != null) {
            stmt.bindLong(25, current_step);
        }
 
        Long goal_step = entity.getGoal_step();
        if (goal_step != null) {
            stmt.bindLong(26, goal_step);
        }
 
        String log_queue_url = entity.getLog_queue_url();
        if (log_queue_url != null) {
            stmt.bindString(27, log_queue_url);
        }
 
        String log_queue_name = entity.getLog_queue_name();
        if (log_queue_name != null) {
            stmt.bindString(28, log_queue_name);
        }
 
        String event_queue_url = entity.getEvent_queue_url();
        if (event_queue_url != null) {
            stmt.bindString(29, event_queue_url);
        }
 
        String event_queue_name = entity.getEvent_queue_name();
        if (event_queue_name != null) {
            stmt.bindString(30, event_queue_name);
        }
 
        String config_finished = entity.getConfig_finished();
        if (config_finished != null) {
            stmt.bindString(31, config_finished);
        }
 
        String config_score = entity.getConfig_score();
        if (config_score != null) {
            stmt.bindString(32, config_score);
        }
 
        String config_buy = entity.getConfig_buy();
        if (config_buy != null) {
            stmt.bindString(33, config_buy);
        }
 
        // config_synchronize_word is the one Long among the config_ fields. It goes into an
        // INTEGER column at index 34, while its neighbours at 31 to 33 are strings.
        Long config_synchronize_word = entity.getConfig_synchronize_word();
        if (config_synchronize_word != null) {
            stmt.bindLong(34, config_synchronize_word);
        }
 
        String courseLevel = entity.getCourseLevel();
        if (courseLevel != null) {
            stmt.bindString(35, courseLevel);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(36, mobile);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(37, rate);
        }
 
        String purchase = entity.getPurchase();
        if (purchase != null) {
            stmt.bindString(38, purchase);
        }
 
        String purchase_v2 = entity.getPurchase_v2();
        if (purchase_v2 != null) {
            stmt.bindString(39, purchase_v2);
        }
 
        Long mentor_id = entity.getMentor_id();
        if (mentor_id != null) {
            stmt.bindLong(40, mentor_id);
        }
 
        String mentor_nickname = entity.getMentor_nickname();
        if (mentor_nickname != null) {
            stmt.bindString(41, mentor_nickname);
        }
 
        String mentor_real_name = entity.getMentor_real_name();
        if (mentor_real_name != null) {
            stmt.bindString(42, mentor_real_name);
        }
 
        String certified_member_type = entity.getCertified_member_type();
        if (certified_member_type != null) {
            stmt.bindString(43, certified_member_type);
        }
 
        String schedule = entity.getSchedule();
        if (schedule != null) {
            stmt.bindString(44, schedule);
        }
 
        String english_name = entity.getEnglish_name();
        if (english_name != null) {
            stmt.bindString(45, english_name);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(46, gender);
        }
 
        String starting = entity.getStarting();
        if (starting != null) {
            stmt.bindString(47, starting);
        }
 
        String term = entity.getTerm();
        if (term != null) {
            stmt.bindString(48, term);
        }
 
        String app_edition = entity.getApp_edition();
        if (app_edition != null) {
            stmt.bindString(49, app_edition);
        }
 
        String international_stage = entity.getInternational_stage();
        if (international_stage != null) {
            stmt.bindString(50, international_stage);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(51, title);
        }
 
        // studying_abroad uses the same 1/0 encoding as the other Booleans, at index 52 for
        // ordinal 51.
        Boolean studying_abroad = entity.getStudying_abroad();
        if (studying_abroad != null) {
            stmt.bindLong(52, studying_abroad ? 1l: 0l);
        }
 
        Long signup_time = entity.getSignup_time();
        if (signup_time != null) {
            stmt.bindLong(53, signup_time);
        }
 
        // national_stage is the last parameter, at index 54 for ordinal 53. The count of bound
        // parameters must equal the count of columns in the insert statement that greenDAO builds
        // from the Properties.
        String national_stage = entity.getNational_stage();
        if (national_stage != null) {
            stmt.bindString(54, national_stage);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's slice of the row. offset is the
        // column where the slice starts, which is 0 for a plain query. A NULL _ID gives back a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserProfile readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional and follow the ordinals 0 to 53 in order. A
        // column added, removed or reordered in the table must be matched in the UserProfile
        // constructor's parameter list, or values would land in the wrong fields.
        UserProfile entity = new UserProfile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // studentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // realname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // catalog
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // figure_url
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // level
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // exp
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // gem
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // gold
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // gold_increment
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // completed
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // first_login
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // is_school_student
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // score
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // publication
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // grade
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // easemob_username
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // easemob_password
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // difficulty
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // updateTime
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // goalid
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // current_step
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // goal_step
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // log_queue_url
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // log_queue_name
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // event_queue_url
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // event_queue_name
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // config_finished
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // config_score
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // config_buy
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // config_synchronize_word
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // courseLevel
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // mobile
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // rate
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // purchase
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // purchase_v2
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // mentor_id
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // mentor_nickname
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // mentor_real_name
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // certified_member_type
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // schedule
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // english_name
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // gender
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // starting
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // term
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // app_edition
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // international_stage
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // title
            cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0, // studying_abroad
            cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52), // signup_time
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53) // national_stage
        );
        // A new object is returned for every call. Any identity-scope reuse of instances is left
        // to the greenDAO base class.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserProfile entity, int offset) {
        // This overload fills an existing entity in place instead of building a new one. Every
        // field is overwritten, including with null where the column is NULL, so no value from the
        // entity's earlier state survives.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRealname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatalog(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFigure_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLevel(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setExp(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setGem(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setGold(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setGold_increment(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCompleted(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        // The Boolean decoding matches the constructor path above: NULL gives null, 0 gives false,
        // and any other value gives true.
        entity.setFirst_login(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setIs_school_student(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setScore(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setPublication(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGrade(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEasemob_username(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEasemob_password(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDifficulty(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUpdateTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGoalid(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setCurrent_step(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setGoal_step(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setLog_queue_url(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLog_queue_name(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEvent_queue_url(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setEvent_queue_name(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setConfig_finished(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setConfig_score(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setConfig_buy(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // The setters run in the same ordinal order as the constructor arguments. Both readEntity
        // methods must be kept in step with each other and with the Properties ordinals.
        entity.setConfig_synchronize_word(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setCourseLevel(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMobile(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setRate(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setPurchase(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setPurchase_v2(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setMentor_id(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setMentor_nickname(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setMentor_real_name(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCertified_member_type(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSchedule(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setEnglish_name(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setGender(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setStarting(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setTerm(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setApp_edition(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setInternational_stage(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setTitle(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setStudying_abroad(cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0);
        entity.setSignup_time(cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52));
        // The last column read is offset + 53, so a cursor passed in must hold at least offset +
        // 54 columns, or the cursor access fails.
        entity.setNational_stage(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(UserProfile entity, long rowId) {
        // Because _ID is INTEGER PRIMARY KEY, the rowid that SQLite returns from the insert is the
        // primary key itself. Storing it in the entity lets later update and delete calls find the
        // row. For example, an insert that returns rowId 7 leaves get_id() equal to 7.
        entity.set_id(rowId);
        // The returned value is used by the base class as the key to attach the entity. That
        // lookup works only because it equals the value just stored in _id.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserProfile entity) {
        // A null entity gives a null key instead of throwing. An entity that was never inserted
        // also gives null, because its _id has not been set.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true tells the greenDAO base class that UserProfile rows can be modified after
        // they are loaded. This matches the setters used by the fill-in-place readEntity and by
        // updateKeyAfterInsert.
        return true;
    }
    
}
