/*
 * Named constants shared by the package: integer codes, string keys, URL and port fragments, time
 * spans, and small vocabularies grouped into nested classes and enums. The class has no methods
 * and no instance state. Callers read the fields directly, so nothing depends on call order. Most
 * fields are static final primitives or Strings set from constant expressions, which javac copies
 * into every class that reads them, so a changed value reaches those callers only after they are
 * recompiled. A few fields are computed through TimeUnit or are not final; those are read at run
 * time, and the non-final ones can be reassigned by any code, with every reader seeing the shared
 * value.
 */
package com.alvodex.stu.utils.config;

import java.util.concurrent.TimeUnit;

/**
 * The class is not final and keeps the default public constructor, but every member is static and
 * is reached as ValueMaps.NAME or ValueMaps.Nested.NAME.
 */
public class ValueMaps {
    /**
     * Each LEARN_TYPE value equals the number in its name, so LEARN_TYPE_104 is 104. Together with
     * the KINDERGARTEN and ORAL_TEST codes below, all values in this block are distinct, so they
     * can share one switch as case labels. They are declared out of numeric order, so position in
     * the list says nothing about value.
     */
    public final static int LEARN_TYPE_1000 = 1000;
    public final static int LEARN_TYPE_14 = 14;
    public final static int LEARN_TYPE_15 = 15;
    public final static int LEARN_TYPE_16 = 16;
    public final static int LEARN_TYPE_9 = 9;
    public final static int LEARN_TYPE_4 = 4;
    public final static int LEARN_TYPE_5 = 5;
    public final static int LEARN_TYPE_104 = 104;
    public final static int LEARN_TYPE_202 = 202;
    public final static int LEARN_TYPE_11 = 11;
    public final static int LEARN_TYPE_402 = 402;
    public final static int LEARN_TYPE_552 = 552;
    public final static int LEARN_TYPE_500 = 500;
    public final static int LEARN_TYPE_501 = 501;
    public final static int LEARN_TYPE_502 = 502;
    public static final int LEARN_TYPE_503 = 503;
    /**
     * The 505–507 codes fall inside the same 500s range as LEARN_TYPE_500–503 and 551–553 without
     * colliding with any of them. Any new code in this range must be checked against all three
     * groups.
     */
    public final static int KINDERGARTEN_TYPE_505 = 505;
    public static final int KINDERGARTEN_TYPE_506 = 506;
    public static final int KINDERGARTEN_TYPE_507 = 507;
    public final static int LEARN_TYPE_551 = 551;
    public final static int LEARN_TYPE_553 = 553;
    public final static int LEARN_TYPE_200 = 200;
    /**
     * The nine oral-test codes run contiguously from 600 to 608. 607 is declared before 606, so
     * the declaration order is not the numeric order.
     */
    public final static int ORAL_TEST_TYPE_600 = 600;
    public final static int ORAL_TEST_TYPE_601 = 601;
    public final static int ORAL_TEST_TYPE_602 = 602;
    public final static int ORAL_TEST_TYPE_603 = 603;
    public final static int ORAL_TEST_TYPE_604 = 604;
    public final static int ORAL_TEST_TYPE_605 = 605;
    public final static int ORAL_TEST_TYPE_607 = 607;
    public final static int ORAL_TEST_TYPE_606 = 606;
    public final static int ORAL_TEST_TYPE_608 = 608;

    /**
     * The exercise codes 1, 2, 3 and 6 do not collide with the LEARN_TYPE values. The same small
     * numbers do recur in unrelated groups, such as CAMERA_REQUEST_CODE and RANK, so a bare int
     * alone cannot tell which group it came from.
     */
    public final static int EXERCISES_TYPE_2 = 2;
    public final static int EXERCISES_TYPE_1 = 1;
    public final static int EXERCISES_TYPE_3 = 3;
    public final static int EXERCISES_TYPE_6 = 6;


    /**
     * These are plain lowercase word keys compared by text, so equals is needed rather than ==.
     * PAUSE has the same text as RemoteCommand.PAUSE, so a received "pause" cannot be traced to
     * one constant or the other.
     */
    public static final String EXERCISE = "exercise";
    public static final String LEARNING = "learning";
    public static final String LISTENING = "listening";
    public static final String TEST = "test";
    public final static String PREPARE = "prepare";
    public static final String REFRESH = "refresh";
    public static final String PAUSE = "pause";
    public static final String RESUME = "resume";
    public static final String NO_PREPARE = "no_prepare";
    /**
     * The value 2000 matches the number in the name. Like most int timings in this class, it
     * carries no unit of its own.
     */
    public static final int LOGIN_TRANSATION_INTERRUPT_2000 = 2000;
    /**
     * SCROLL_DURATION, SCROLLDURATION and BREAK_TIME_500_MILLISECOND all hold 500 but are
     * independent fields. Editing one leaves the others unchanged.
     */
    public static final int SCROLL_DURATION = 500;
    public static final String ENCODER = "编码器";
    /**
     * Holds the bare count 5 as a long, not milliseconds. Converted with TimeUnit.SECONDS.toMillis
     * it would give 5000.
     */
    public final static long POLLING_TEACHER_STATE = 5;
    /**
     * The expression 3 * 1000 is folded at compile time into the constant 3000.
     */
    public static final int AUDIO_MIN_TIME = 3 * 1000;

    /**
     * These four media codes, 0 to 3, are repeated with the same values in the nested MediaType
     * class. The two copies are separate fields and must be kept equal by hand.
     */
    public static final int MEDIATYPE_RESOURCE = 0;
    public static final int MEDIATYPE_INNERDATA = 1;
    public static final int MEDIATYPE_SOUND = 2;
    public static final int MEDIATYPE_RECORD = 3;

    public static final String URL_9090 = "teaching-service/";
    public static final String URL_8080 = "fishcard/";
    public static final String URL_8081 = "";
    public static final String URL_8082 = "";
    public static final String URL_8097 = "";
    public static final String URL_8099 = "teacher/";
    public static final String URL_8888 = "";

    /**
     * Ends with "/" like the base fragments, so URL_8080 + URL_8080_CARDINDEX concatenates to
     * "fishcard/cardindex/" with one separator between the parts.
     */
    public static final String URL_8080_CARDINDEX = "cardindex/";

    /**
     * Ports are kept as Strings so they fit the %2$s slot of SERVER_URL without conversion.
     * PORT_8001 and PORT_8008 have no URL_ fragment of the same number in this class.
     */
    public static final String PORT_9090 = "9090";
    public static final String PORT_8080 = "8080";
    public static final String PORT_8081 = "8081";
    public static final String PORT_8082 = "8082";
    public static final String PORT_8097 = "8097";
    public static final String PORT_8099 = "8099";
    public static final String PORT_8888 = "8888";
    public static final String PORT_8001 = "8001";
    public static final String PORT_8008 = "8008";

    // Server address format: host, port
    public static final String SERVER_URL = "http://%1$s:%2$s/";
    public static final String VERSION = "config/version.json";

    //服务器标识头
    public static final String SERVER_NAME_SHOW = "在线授课演示服务器";
    /**
     * With SERVER_NAME_SHOW above there are five distinct label strings. Any match against them is
     * exact and case-sensitive through equals.
     */
    public static final String SERVER_NAME_DEV = "在线授课开发服务器";
    public static final String SERVER_NAME_COMMENT = "外教点评测试环境";
    public static final String SERVER_NAME_TEST = "在线授课测试服务器";
    public static final String SERVER_NAME_BOOT = "Boot测试服务器";
    /**
     * Same value, 0, as Preference.PREFERENCE_PAGER_FIRSTPAGER. The two are separate fields.
     */
    public static final int PREFERENCE_PAGER_FIRSTPAGER = 0;
    //附件属性
    public static final String ATTACHMENT_TYPE_SMALL_FILE = "smallFile";
    /**
     * The request codes 0, 1, 4, 5, 6 and 7 are distinct within this group, so a returned code
     * identifies which request it answers. A new request code must avoid all six values.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 0;
    public static final int RESULT_REQUEST_CODE = 4;
    public static final int INSTALL_REQUEST_CODE = 5;
    public static final int INTRODUCTION_VIDEO_APP_REQUEST_CODE = 6;
    public static final int INTRODUCTION_REQUEST_CODE = 7;
    /**
     * Its text begins with the package prefix of this file. Any other place that declares the same
     * string must be kept identical to it by hand.
     */
    public static final String FILE_PROVIDER = "com.alvodex.stu.provider";
    public static final String FRONT = "front";
    public static final String BACK = "back";
    /**
     * HOME and HOME_COVER both hold 2, so a value of 2 cannot tell them apart, and the two cannot
     * appear as case labels in the same switch. CONVERSATION below is also 2.
     */
    public static final int CARDINDEX = 1;
    public static final int MAX_SPELL_SPILT_SEGEMENT = 2;
    /**
     * 3000 is the same value as BREAK_TIME_MILLISECOND_NEXT and AUDIO_MIN_TIME, held in separate
     * fields.
     */
    public static final int REDMINETIME = 3000;
    public static final int HOME = 2;
    public static final int HOME_COVER = 2;
    public static final int BOTH = 3;
    public final static int SCROLLDURATION = 500;
    /**
     * A bare 50 with no unit attached.
     */
    public static final int AVATAR_SIZE = 50;
    /**
     * Same text as NetWork.UNKNOWN, so equals cannot distinguish the two.
     */
    public static final String UNKNOWN = "UNKNOWN";
    /**
     * The leading digit marks a band: 1000000 for server errors (SERVER_UNKNOW_ERROR), 2000000 for
     * network errors, 3000000 for parse errors and 4000000 for no network. This keeps the bands
     * clear of the smaller HTTP-derived codes.
     */
    public static final int HTTPNETWORK_ERROR = 2000000;
    public static final int HTTPPARSE_ERROR = 3000000;
    public static final int NETWORKNOTAVAILABLE = 4000000;
    public static final int SERVER_UNKNOW_ERROR = 1000000;
    /**
     * The three SKU amounts are 2, 8 and 16. They are ints, unlike the String amounts such as
     * TOTALAMOUNT_ONE.
     */
    public static final int ORDER_SKU_AMOUNT_TWO = 2;
    public static final int ORDER_SKU_AMOUNT_EIGHT = 8;
    public static final int ORDER_SKU_AMOUNT_SIXTEEN = 16;
    /**
     * Each value is SERVER_UNKNOW_ERROR plus an HTTP status, for example 1000000 + 404 = 1000404.
     * Only 304, 400, 401, 403, 404, 500 and 501 have a named code, so any other status has no
     * SERVER_ constant here.
     */
    public static final int SERVER_400_ERROR = 1000400;
    public static final int SERVER_401_ERROR = 1000401;
    public static final int SERVER_404_ERROR = 1000404;
    public static final int SERVER_304_ERROR = 1000304;
    public static final int SERVER_403_ERROR = 1000403;
    public static final int SERVER_500_ERROR = 1000500;
    public static final int SERVER_501_ERROR = 1000501;
    /**
     * RANK 1, CONVERSATION 2 and BOTH 3 do not line up with the RankOrConversation enum. There
     * RANK.ordinal() is 0, CONVERSATION is 1 and BOTH is 2, so an ordinal cannot be compared
     * directly with these ints.
     */
    public static final int CONVERSATION = 2;
    public static final int RANK = 1;
    /**
     * 5 * 1000 is folded to 5000, and 10 * 1000 below to 10000. The names state these as
     * milliseconds.
     */
    public static final int BREAK_TIME_5000_MILLISECOND = 5 * 1000;
    public static final int BREAK_TIME_500_MILLISECOND = 500;
    public static final int BREAK_TIME_800_MILLISECOND = 800;
    public static final int BREAK_TIME_1500_MILLISECOND = 1500;
    public static final int BREAK_TIME_10000_MILLISECOND = 10 * 1000;
    /**
     * Unlike its millisecond neighbours, this holds the bare count 2. Multiplying by
     * TIME_CONVERT_BASE (1000) gives 2000.
     */
    public static final int BREAK_TIME_2_SECOND = 2;
    /**
     * This is a long (300L), so assigning it to an int needs a cast, while the other BREAK_TIME_
     * millisecond values here are ints.
     */
    public static final long BREAK_TIME_300_MILLISECOND = 300L;
    /**
     * 100000 equals 100 × 1000.
     */
    public static final int FEED_BACK_INTERRUPTED_TIME = 100000;
    /**
     * Item-type strings matched by exact text. Three share the prefix "group_test_item_", so a
     * startsWith check on that prefix would match all three.
     */
    public static final String TYPE_STRING_LISTEN_LIST = "group_test_item_audio";
    public static final String TYPE_STRING_LISTEN_PICTURE = "group_test_item_picture";
    public static final String TYPE_STRING_VIDEO_LIST = "group_test_item_video";
    public static final String TYPE_STRING_LISTEN_COVER = "listening_group_cover";
    /**
     * SHOW_CATALOGANDHISTORY has its own text, "show_catalog_history", rather than a combination
     * of the other two values. A test for one of the single values will not match it.
     */
    public static final String SHOW_HISTORY = "show_history";
    public static final String SHOW_CATALOG = "show_catalog";
    public static final String SHOW_CATALOGANDHISTORY = "show_catalog_history";
    public static final String CHANGE_VIDEO = "change_video";
    public static final String CHANGE_AUDIO = "change_audio";
    /**
     * A count of 2. If used as items per row, 5 items would fill 3 rows (5 / 2 rounded up).
     */
    public static final int SHOW_CLASS_NUM_ONE_LINE = 2;
    /**
     * 30 * 1000L is 30000. The two lines below give 5 * 60 * 1000L = 300000 and 60 * 1000L =
     * 60000. The L suffix makes each product a long, and no intermediate int product overflows.
     */
    public static final long COURSE_PREPARE_TIME = 30 * 1000L;
    public static final long COURSE_PREPARE_TIME_FIVE_MINITES = 5 * 60 * 1000L;
    public static final long TRACK_COURSE_PREPARE_TIME = 60 * 1000L;
    /**
     * Bare counts with no unit: 5, and 15 for the error case, which is three times the normal
     * value.
     */
    public static final long LineUp_HEARTBEAT = 5;
    public static final long LineUp_Error_HEARTBEAT = 15;
    /**
     * The download codes are the consecutive values 8012, 8013 and 8014, declared out of order as
     * OK, DETAIL, ALL.
     */
    public static final int DOWNLOAD_OK = 8012;
    public static final int DOWNLOAD_DETAIL = 8014;
    public static final int DOWNLOAD_ALL = 8013;
    /**
     * -1 cannot equal a real version number such as PRODUCT_CODE.VERSION_CODE (800). Any check
     * that treats negative as invalid will catch it.
     */
    public static final int ERROR_VERSION_CODE = -1;
    /**
     * Not final, so it is not a compile-time constant. It cannot be a switch case label, it is
     * read at run time, and any code can reassign it for every reader.
     */
    public static String MICRO_CLASS_START_TIME = "micro_class_start_time";
    /**
     * The single letters "N" and "Y" are compared by exact, case-sensitive text.
     */
    public static final String NO_PAY_BOLANCE = "N";
    public static final String PAY_BOLANCE = "Y";
    /**
     * Both business-type strings are non-final static fields, so their values can be changed at
     * run time and are not inlined into callers.
     */
    public static String BUSINESSTYPE_MICRO_CLASS = "clazz";
    public static String BUSINESSTYPE_EVAL = "eval";
    public static final String PLAY_VIDEO_WHEN_BUY = "PLAY";
    /**
     * SOURCE and PAY_CHANNEL_WECHAT both hold "20", so equals on a received "20" cannot tell which
     * one was meant.
     */
    public static final String SOURCE = "20";
    //返回码
    public static final int TIM_ERROR_CODE_10010 = 10010;
    /**
     * Both codes sit in the 10000s, apart from the HTTP-derived ranges elsewhere in this class.
     */
    public static final int TIM_ERROR_CODE_10007 = 10007;
    /**
     * Exact text matters for these keys: the first two values are uppercase, and the other three
     * are lowercase with underscores.
     */
    public static final String MICRO_CLASS_TYPE = "MICRO_CLASS_TYPE";
    public static final String MICRO_CLASS_PROBLEMS = "MICRO_CLASS_PROBLEMS";
    public static final String MICRO_CLASS_COURSE_INFO = "micro_class_course_info";
    public static final String MICRO_CLASS_STATUS = "micro_class_status";
    public static final String MICRO_CLASS_NO_STUDY_ONLY_CONNECT = "micro_class_no_study_only_connect";

    public static final String COURSE_BUY_SUCCESS = "购买成功";
    /**
     * 5 * 60 folds to 300, with no unit in the value. The field is neither final nor volatile, so
     * a reassignment is shared by all readers, but another thread is not guaranteed to see it
     * without other synchronisation.
     */
    public static int MICRO_CLASS_DURING_TIME = 5 * 60;
    public static final String OTHER = "其他";

    /**
     * These amounts are Strings. Integer.parseInt(SKUCYCLE) gives -1 and
     * Integer.parseInt(TOTALAMOUNT_ONE) gives 1, but "1".equals(ORDERAMOUNT) is false because
     * ORDERAMOUNT is an int.
     */
    public static final String SKUCYCLE = "-1";
    public static final String TOTALAMOUNT_ONE = "1";
    public static final String REFUND_QRCODE = "REWARD1001";
    public static final String SCANPAY_QRCODE = "SCANPAY";
    public static final String MEMBER_QRCODE = "MEM";
    public static final int ORDERAMOUNT = 1;

    /**
     * The channel codes "20", "10" and "90" are distinct text values. Comparing them numerically
     * requires parsing first.
     */
    public static final String PAY_CHANNEL_WECHAT = "20";
    public static final String PAY_CHANNEL_ALIPAY = "10";
    public static final String PAY_CHANNEL_BALANCE = "90";
    /**
     * PAY_BY_QR_ORDERDATA begins with the full text of PAY_BY_QR, so a startsWith(PAY_BY_QR) test
     * would match both keys.
     */
    public static final String PAY_BY_QR = "pay_by_qr";
    public static final String PAY_BY_QR_ORDERDATA = "pay_by_qr_orderdata";
    public static final int PAYPLATFROMS_ZERO = 0;
    public static final int PAYPLATFROMS_ONE = 1;
    /**
     * If pages count from ORDER_LOAD_PAGER_ZERO and hold ORDER_LOAD_NUM_IN_PAGER items, page n
     * starts at item n × 10. Page 2 would then start at item 20.
     */
    public static final int ORDER_LOAD_PAGER_ZERO = 0;
    public static final int ORDER_LOAD_NUM_IN_PAGER = 10;

    /**
     * A String, not an int. Integer.parseInt turns it into 1.
     */
    public static final String PREFERENCE_DIFFCULT_LEVEL_MIN = "1";

    /**
     * PREFERENCE_SETTING_NEXT holds 1, the same value as Preference.PREFERENCE_SETTING_OK. The
     * wait time 1 * 1000 folds to 1000.
     */
    public static final int PREFERENCE_SETTING_NEXT = 1;
    public static final int PREFERENCE_SETTING_DEFAULT_WAIT_TIME = 1 * 1000;

    /**
     * The video value extends the picture value's text, so startsWith(TYPE_STRING_PICTURE_DIALOG)
     * would also match the video dialog.
     */
    public static final String TYPE_STRING_PICTURE_DIALOG = "content_scene";
    public static final String TYPE_STRING_VIDEO_DIALOG = "content_scene_video";
    //两天
    public static final long DOWNLOAD_INTERVAL = 2 * 24 * 60 * 60 * 1000L;
    /**
     * One day is 86,400,000, and minus 1 gives 86,399,999. A check of elapsed > DOWNLOAD_ONE_DAY
     * therefore first holds at exactly one full day.
     */
    public static final long DOWNLOAD_ONE_DAY = 1 * 24 * 60 * 60 * 1000L - 1;
    /**
     * A plain word, not UUID text, so java.util.UUID.fromString would throw
     * IllegalArgumentException if given it.
     */
    public static final String DEFAULT_UUID = "alvodex";

    //卡片成绩合格的最低分数
    public static final int QUALIFICATION_MIN_SCORE = 100000;
    /**
     * Written as a literal that equals 3 × 86,400,000, which is three times (DOWNLOAD_ONE_DAY +
     * 1).
     */
    public static final long threeDayMill = 259200000L;

    /**
     * The counts 0 to 5 map one-to-one onto the word in each name.
     */
    public static final int COMBOS_ZERO = 0;
    public static final int COMBOS_ONE = 1;
    public static final int COMBOS_TWO = 2;
    public static final int COMBOS_THREE = 3;
    public static final int COMBOS_FOUR = 4;
    public static final int COMBOS_FIVE = 5;

    /**
     * limit_to_change is 2 and month_num_of_year is 12. Both are plain counts.
     */
    public static final int limit_to_change = 2;
    public static final int month_num_of_year = 12;

    public static final String SHOW_LOCAL_VIDEO = "show_local_video";
    /**
     * Raw HTTP status numbers. Adding SERVER_UNKNOW_ERROR (1000000) gives the matching SERVER_
     * code where one exists. 200, 409, 502 and 503 have no SERVER_ counterpart here.
     */
    public static final int TYPE_CODE_304 = 304;
    public static final int TYPE_CODE_200 = 200;
    public static final int TYPE_CODE_400 = 400;

    public static final int TYPE_CODE_401 = 401;

    public static final int TYPE_CODE_404 = 404;

    public static final int TYPE_CODE_409 = 409;


    public static final int TYPE_CODE_403 = 403;

    public static final int TYPE_CODE_500 = 500;

    public static final int TYPE_CODE_501 = 501;


    public static final int TYPE_CODE_502 = 502;

    public static final int TYPE_CODE_503 = 503;
    /**
     * 111, 112 and 113 are consecutive and distinct from the HTTP-style codes around them.
     */
    public static final int TYPE_CONTACT_TEACHER = 111;
    public static final int TYPE_CONTACT_STUDENT = 112;
    public static final int TYPE_FAQ = 113;

    /**
     * TimeUnit.SECONDS.toMillis(5) returns 5000 at class initialisation. Because it comes from a
     * method call, it is not a constant expression: it is not inlined into callers and cannot be a
     * case label.
     */
    public static final long TIME_TO_FINISH_DOWNLOAD = TimeUnit.SECONDS.toMillis(5);
    /**
     * BREAK_TIME_SECOND is an int 1 and BREAK_TIME_1_SECOND below is a long 1. Both are bare
     * counts, while BREAK_TIME_MILLISECOND holds 500.
     */
    public static final int BREAK_TIME_SECOND = 1;
    public static final int BREAK_TIME_MILLISECOND = 500;
    public static final long BREAK_TIME_1_SECOND = 1;

    /**
     * 1000 is the factor between seconds and milliseconds. For example, BREAK_TIME_5_SECOND ×
     * TIME_CONVERT_BASE = 5000.
     */
    public static final int TIME_CONVERT_BASE = 1000;

    /**
     * 600000 = 10 × 60 × 1000 and 180000 = 3 × 60 × 1000. Both are written as final literals
     * rather than expressions.
     */
    public static final int TEN_MIN=600000;
    public static final int TIME_THREE_MIN=180000;
    /**
     * 1000 * 60 folds to 60000. Counting down in steps of BREAK_TIME_MILLISECOND_1000 would take
     * 60 steps.
     */
    public static final int AUDIO_COUNT_DOWN_TIME = 1000*60;
    /**
     * Same value as BREAK_TIME_800_MILLISECOND, held in a separate field.
     */
    public static final int BREAK_TIME_MILLISECOND_800 = 800;
    public static final int BREAK_TIME_MILLISECOND_1000 = 1000;
    /**
     * A bare long 5, distinct in type and scale from BREAK_TIME_5000_MILLISECOND (5000).
     */
    public static final long BREAK_TIME_5_SECOND = 5;
    /**
     * An int result code of 0.
     */
    public static final int WECHAT_RESULT_CODE=0;
    /**
     * 3 * 1000 folds to 3000.
     */
    public static final int BREAK_TIME_MILLISECOND_NEXT=3*1000;
    /**
     * Page counts of 7, 4, 2 and 1. The maximum of 7 is the largest of the group.
     */
    public static final int SELECT_CLASS_TIME_PAGER_MAX =7;
    public static final int SELECT_CLASS_TIME_PAGER_FORE_PAGER =4;
    public static final int SELECT_CLASS_TIME_PAGER_TWO_PAGER=2;
    public static final int SELECT_CLASS_TIME_PAGER_ONE_PAGER=1;

    /**
     * Every field here is static but not final. The values can be reassigned at run time and
     * cannot be used as switch case labels.
     */
    public static class ReadingTarget {
        public static String EXPRESSION = "expression";
        public static String GRAMMAR = "grammar";
        public static String KEY_WORDS = "key_words";
        public static String KNOWLEDGE = "knowledge";
        public static String PHRASES = "phrases";
        public static String SENTENCES = "sentences";
        public static String WORDS = "words";
    }

    /**
     * Repeats the top-level MEDIATYPE_ values (0 to 3) under shorter qualified names. Changing
     * either copy leaves the other unchanged.
     */
    public static final class MediaType {
        public static final int MEDIATYPE_INNERDATA = 1;
        public static final int MEDIATYPE_RECORD = 3;
        public static final int MEDIATYPE_RESOURCE = 0;
        public static final int MEDIATYPE_SOUND = 2;
    }

    /**
     * PREFERENCE_PAGER_FIRSTPAGER and PREFERENCE_PAGER_GRADEPAGER are both 0, so they cannot both
     * be case labels in one switch. PREFERENCE_SETTING_NO and PREFERENCE_SETTING_OK are 0 and 1.
     */
    public static final class Preference {
        public static final int PREFERENCE_PAGER_BOOKPAGER = 1;
        public static final int PREFERENCE_PAGER_DIFFICULTPAGER = 2;
        public static final int PREFERENCE_PAGER_FIRSTPAGER = 0;
        public static final int PREFERENCE_PAGER_GRADEPAGER = 0;
        public static final int PREFERENCE_SETTING_NO = 0;
        public static final int PREFERENCE_SETTING_OK = 1;
    }

    /**
     * GRAMMAR here is "GRAMMAR_READING", which differs from ReadingTarget.GRAMMAR ("grammar").
     */
    public static final class CourseType {
        public static final String GRAMMAR = "GRAMMAR_READING";
    }

    /**
     * Declared as a non-static inner class. Its compile-time constants are still read as
     * ValueMaps.MicroClassReconnectedStatus.ONGOING without an instance, but creating an instance
     * would need an enclosing ValueMaps object.
     */
    public class MicroClassReconnectedStatus {
        public static final String ONGOING = "ongoing";
        public static final String WAITTING = "waitting";
        public static final String WORKING = "working";
    }

    /**
     * A non-static inner class holding String grades. The pairs share a leading digit: "30"/"31",
     * "20"/"21", and "10" alone. Comparison is by text, so "30".equals(EXCELLENT1) holds but an
     * int 30 will not match.
     */
    public class TeachingEvaluate {
        public static final String EXCELLENT1 = "30";
        public static final String EXCELLENT2 = "31";
        public static final String GOOD1 = "20";
        public static final String GOOD2 = "21";
        public static final String KEEPTRYING = "10";
    }

    /**
     * Most values are numeric text, but ENTER_ROOM_FAILED is a word. Integer.parseInt would accept
     * "2000" yet throw NumberFormatException on "enter_room_failed", so these are compared as
     * Strings.
     */
    public static class MicroClassStatus {
        public static final String CONNECTION = "2000";
        public static final String EARLY_FINISH = "2300";
        public static final String ENTER_ROOM_FAILED = "enter_room_failed";
        public static final String ENTER_ROOM_SUCCESS = "1200";
        public static final String STUDENT_CANCEL_MATCH = "1110";
        public static final String STUDENT_FINISH = "3000";
        public static final String STUDENT_FINISH_OVER = "3100";
        public static final String TEACHER_DISCONNECTED = "2210";
        public static final String TENCENT_LOGIN_FAILED = "9000";
    }

    /**
     * Inside this class the simple name VERSION means "v6". Outside it, ValueMaps.VERSION is
     * "config/version.json", so the qualifier decides which one is read.
     */
    public static class TeachingMaterial {
        public static final String VERSION = "v6";
    }

    /**
     * Ordinals are MALE 0, FEMALE 1 and DEFAULT 2. Gender.valueOf matches the exact uppercase name
     * and throws IllegalArgumentException for any other text.
     */
    public enum Gender {
        MALE,
        FEMALE,
        DEFAULT
    }

    /**
     * A non-static inner class whose values are written as Unicode escapes. javac converts those
     * escapes to characters before compiling, so the escapes and the literal characters compile to
     * the same Strings.
     */
    public class LearningChannel {
        public static final String internationalCourse = "\u56fd\u9645\u8bfe\u7a0b";
        public static final String languageBase = "\u8bed\u8a00\u57fa\u7840";
        public static final String oralTest = "\u53e3\u8bed\u6a21\u8003";
        public static final String schoolWork = "\u5b66\u6821\u4f5c\u4e1a";
        public static final String textBook = "\u6559\u6750\u5f62\u8c61\u5f3a\u5316";
    }

    /**
     * Four constants with ordinals 0 to 3. Inserting a constant in the middle shifts the ordinal
     * of every later one.
     */
    public enum NotifyType {
        notifyI,
        notifyII,
        notifyIII,
        notifyItem
    }

    /**
     * The field names are lowercase, unlike most constants here, and the values equal the names.
     */
    public static class OptionType {
        public static final String image = "image";
        public static final String text = "text";
    }

    /**
     * Silence is static but not final, so its value can change at run time.
     */
    public static class YZS {
        public static String Silence = "sil";
    }

    /**
     * Ordinals run RANK 0, CONVERSATION 1, BOTH 2. The top-level int constants of the same names
     * are 1, 2 and 3.
     */
    public enum RankOrConversation {
        RANK,
        CONVERSATION,
        BOTH
    }

    /**
     * Five constants with ordinals 0 to 4. Reordering them changes ordinal() and compareTo results
     * but not name().
     */
    public enum EngineType {
        IFly,
        XS,
        YZS,
        AlvoDex,
        Local
    }

    public static class SchoolMentor {
        /**
         * A long literal written with the L suffix.
         */
        public static final long DEFAULT_MENTOR_ID = 11088422L;
    }

    /**
     * ORIGIN_REVIEW holds the text "REVISE", so a match must use that value rather than the field
     * name.
     */
    public static class Task {
        public static final String ORIGIN_BOOK = "BOOK";
        public static final String ORIGIN_DEMO = "DEMO";
        public static final String ORIGIN_HOMEWORK = "HOMEWORK";
        public static final String ORIGIN_RECOMMEND = "RECOMMEND";
        public static final String ORIGIN_REVIEW = "REVISE";
        public static final String ORIGIN_STICK = "STICK";
    }

    /**
     * Ten constants, each carrying the DEBUG_STUDENT_ prefix, with ordinals 0 to 9 in declaration
     * order.
     */
    public enum ClassStatus {
        DEBUG_STUDENT_CONFIRM_SUCCESS,
        DEBUG_STUDENT_CONFIRM_ERROR,
        DEBUG_STUDENT_CLASS_ACTIVE_IN,
        DEBUG_STUDENT_CLASS_ACTIVE_OUT,
        DEBUG_STUDENT_CLASS_POSSIVE_OUT,
        DEBUG_STUDENT_CLASS_LEARNING,
        DEBUG_STUDENT_ROOM_IN_SUCCESS,
        DEBUG_STUDENT_ROOM_IN_ERROR,
        DEBUG_STUDENT_MIC_CONNECT,
        DEBUG_STUDENT_MIC_DISCONNECT
    }

    /**
     * The fourteen codes mix two-digit and three-digit values but are all distinct, so every one
     * can be a case label in the same switch.
     */
    public static class PublicClassStatus {
        public static final int CODE_100 = 100;
        public static final int CODE_200 = 200;
        public static final int CODE_210 = 210;
        public static final int CODE_300 = 300;
        public static final int CODE_31 = 31;
        public static final int CODE_32 = 32;
        public static final int CODE_34 = 34;
        public static final int CODE_35 = 35;
        public static final int CODE_36 = 36;
        public static final int CODE_400 = 400;
        public static final int CODE_410 = 410;
        public static final int CODE_500 = 500;
        public static final int CODE_510 = 510;
        public static final int CODE_52 = 52;
    }

    /**
     * CLASS_TYPE is the lowercase key "class_type". The other fields are uppercase type values, so
     * the key and the values follow different text forms.
     */
    public static class ClassType {
        public static final String CLASS_NORMAL = "NORMAL";
        public static final String CLASS_OFFLINE_A1_010N = "CLASS_OFFLINE_A1_010N";
        public static final String CLASS_OVERCOAT_A1_010N = "CLASS_OVERCOAT_A1_010N";
        public static final String CLASS_OVERCOAT_A2_010N = "CLASS_OVERCOAT_A2_010N";
        public static final String CLASS_OVERCOAT_A3_010N = "CLASS_OVERCOAT_A3_010N";
        public static final String CLASS_OVERCOAT_A4_010N = "CLASS_OVERCOAT_A4_010N";
        public static final String CLASS_OVERCOAT_FK0_010N = "CLASS_OVERCOAT_FK0_010N";
        public static final String CLASS_OVERCOAT_FK1_010N = "CLASS_OVERCOAT_FK1_010N";
        public static final String CLASS_OVERCOAT_FR0_010N = "CLASS_OVERCOAT_FR0_010N";
        public static final String CLASS_OVERCOAT_FR1_010N = "CLASS_OVERCOAT_FR1_010N";
        public static final String CLASS_OVERCOAT_FS0_010N = "CLASS_OVERCOAT_FS0_010N";
        public static final String CLASS_OVERCOAT_FS1_010N = "CLASS_OVERCOAT_FS1_010N";
        public static final String CLASS_OVERCOAT_FTR0_010N = "CLASS_OVERCOAT_FTR0_010N";
        public static final String CLASS_OVERCOAT_FVR0_010N = "CLASS_OVERCOAT_FVR0_010N";
        public static final String CLASS_PUBLIC = "PUBLIC";
        public static final String CLASS_SMALL = "SMALL";
        public static final String CLASS_SMALL_CN = "CLASS_SMALL_CN";
        public static final String CLASS_SMALL_US = "CLASS_SMALL_US";
        public static final String CLASS_TYPE = "class_type";
    }

    /**
     * The nested class and its String field share the name CLOUDVOICE, which Java allows. The
     * field is read as ValueMaps.CLOUDVOICE.CLOUDVOICE.
     */
    public static class CLOUDVOICE {
        public static final String CLOUDVOICE = "cloudVoice";
        public static final int TOTALSCORE = 100;
    }

    /**
     * CATALOG_ORAL and CATALOG_ORAL_TEST are both 129, so they cannot both be case labels in one
     * switch. CATALOG_RECOMMEND_ID is -1, below every other catalog id here.
     */
    public static class Catalog {
        public static final int CATALOG_300 = 300;
        public static final int CATALOG_301 = 301;
        public static final int CATALOG_302 = 302;
        public static final int CATALOG_ASSIGNMENT = 128;
        public static final int CATALOG_ORAL = 129;
        public static final int CATALOG_ORAL_TEST = 129;
        public static final int CATALOG_RECOMMEND_ID = -1;
        public static final String CATALOG_RECOMMEND_NAME = "\u667a\u80fd\u63a8\u8350";
        public static final String CATALOG_RECOMMEND_SUMMARY = "\u91cf\u8eab\u5b9a\u5236\u5c5e\u4e8e\u4f60\u7684\u667a\u80fd\u8bfe\u7a0b\u8ba1\u5212";
    }

    /**
     * Two uppercase values that equal their field names.
     */
    public static class ORALCHANNL {
        public static final String IN_QUESTION = "IN_QUESTION";
        public static final String ORAL_TEST = "ORAL_TEST";
    }

    /**
     * Eight uppercase values, each identical to its field name, matched as exact text.
     */
    public static class ORALTESTTYPE {
        public static final String INTELLIGENT_QUESTION_ANSWER = "INTELLIGENT_QUESTION_ANSWER";
        public static final String LISTENING_GAP_FILLING = "LISTENING_GAP_FILLING";
        public static final String LISTENING_MULTIPLE_CHOICE = "LISTENING_MULTIPLE_CHOICE";
        public static final String ORAL_COMPOSITION = "ORAL_COMPOSITION";
        public static final String ORAL_DIALOGUE = "ORAL_DIALOGUE";
        public static final String ORAL_INTONATION = "ORAL_INTONATION";
        public static final String ORAL_QUESTION = "ORAL_QUESTION";
        public static final String YZS_NORMAL = "YZS_NORMAL";
    }

    /**
     * Ints 0 and 1, the same values as PAYPLATFROMS_ZERO and PAYPLATFROMS_ONE but held in separate
     * fields.
     */
    public static class ACCOUNTTYPE {
        public static final int ALIPAY = 0;
        public static final int CYBER_BANK = 1;
    }

    /**
     * The two product codes are 1001 and 1002. VERSION_CODE is 800, which ERROR_VERSION_CODE (-1)
     * can never equal.
     */
    public static class PRODUCT_CODE {
        public static final int PRODUCT_CODE_ONE = 1001;
        public static final int PRODUCT_CODE_TWO = 1002;
        public static final int VERSION_CODE = 800;
    }

    /**
     * Sorted by value, the states run created 10, course_assigned 20, get_teacher 30, finish 40,
     * then 50 to 53. They are declared alphabetically, so the source order is not the numeric
     * order.
     */
    public static class CLASS_STATE {
        public static final int course_assigned = 20;
        public static final int created = 10;
        public static final int finish = 40;
        public static final int get_teacher = 30;
        public static final int student_leave_early = 53;
        public static final int student_truancy = 51;
        public static final int teacher_leave_early = 52;
        public static final int teacher_truancy = 50;
    }

    /**
     * LOGIN_SERVER_DOWN holds text with spaces and capitals, unlike the underscore keys beside it,
     * so comparisons must use that exact form.
     */
    public static class ErrorMessage {
        public static final String DOWNLOAD_ERROR = "download_error";
        public static final String LOGIN_SERVER_DOWN = "Login server down";
        public static final String TCLOUD_ERROR = "tcloud_error";
    }

    /**
     * Each value is computed through TimeUnit at class initialisation, giving 420000, 120000,
     * 1000, 10000, 20000, 15000 and 45000 ms. Because of the method calls, none of them are
     * compile-time constants.
     */
    public static class REMOTE {
        public static final long TIME_UNLINE = TimeUnit.MINUTES.toMillis(7L);
        public static final long TIME_BACK = TimeUnit.MINUTES.toMillis(2L);
        public static final long TIME_SECOND = TimeUnit.SECONDS.toMillis(1L);
        public static final long TIME_INTERVAL = TimeUnit.SECONDS.toMillis(10L);
        public static final long TIME_HEART_BEAT_TRACK = TimeUnit.SECONDS.toMillis(20L);
        public static final long TIME_HEART_BEAT_TRACK_FAMOUS = TimeUnit.SECONDS.toMillis(15L);
        public static final long TIME_BEAT = TimeUnit.SECONDS.toMillis(45L);
    }

    /**
     * FAIL 0 and SUCCESS 1 are plain ints, not booleans.
     */
    public static final class DownloadStatus {
        public static final int FAIL = 0;
        public static final int SUCCESS = 1;
    }

    /**
     * Identifier strings compared as exact, case-sensitive text. ZERO to THREE hold the digit
     * strings "0" to "3", not ints.
     */
    public static final class RemoteControlId {
        public static final String ACTIVITY_BACKGROUND_VIEW = "ActivityBackgroundView";
        public static final String ACTIVITY_OPTION_CONTROL = "ActivityOptionControl";
        public static final String ACTOR_IMAGE_VIEW_ID = "ActorImageViewId";
        public static final String ANNOTATION_BACKGROUND = "AnnotationBackground";
        public static final String ANNOTATION_DIALOGUE_BOX = "AnnotationDialogueBox";
        public static final String ARTICLE_CONTENT_SCROLLVIEW = "ArticleContentScrollView";
        public static final String AUDIO_BIG_IMAGE = "AudioBigImage";
        public static final String AUDIO_CHOICE_QUESTION_OPTIONS_BUTTON = "AudioChoiceQuestionOptionsButton";
        public static final String AUDIO_CHOICE_QUESTION_VIEW = "AudioChoiceQuestionView";
        public static final String AUDIO_SMALL_IMAGE = "AudioSmallImage";
        public static final String AUDIO_TEXT_VIEW = "AudioTextView";
        public static final String BACKTO_MAIN_WORD_EXPLANATION_BUTTON = "BacktoMainWordExplanationButton";
        public static final String CAPTION_BUTTON = "CaptionButton";
        public static final String CHANGE_PICTURE_ZOOM = "ChangePictureZoom";
        public static final String CLOZE_TEST_SCROLL_VIEW = "ClozeTestScrollView";
        public static final String DISMISS_POPVIEW = "DismissPopView";
        public static final String EXPRESS_DISPLAY_IMAGE = "ExpressDisplayImage";
        public static final String EXPRESS_HIDE_QUESTION_BLACK_VIEW = "ExpressHideQuestionBlackView";
        public static final String EXPRESS_SHOW_QUESTION_BUTTON = "ExpressShowQuestionButton";
        public static final String EXPRESS_SHOW_TEXT_VIEW_BUTTON = "ExpressShowTextViewButton";
        public static final String FULL_TEXT_ANNOTATION_BUTTON = "FullTextAnnotationButton";
        public static final String FULL_TEXT_CONTENT = "FullTextContent";
        public static final String HANDLECLICK = "handleClick";
        public static final String HIDE_DIALOG_NOTES_VIEW = "hideDialogNotesView";
        public static final String INTRODUCE_BUTTON = "IntroduceButton";
        public static final String LOGIC_TREE_BUTTON = "LogicTreeButton";
        public static final String LOGIC_TREE_DISLAY_CONTENT = "LogicTreeDislayContent";
        public static final String LOGIC_TREE_DISLAY_NEXT_PART = "LogicTreeDislayNextPart";
        public static final String MAIN_WORD_EXPLANATION_IMAGE = "MainWordExplanationImage";
        public static final String MAIN_WORD_EXPLANATION_TEXT = "MainWordExplanationText";
        public static final String MAKE_SENTENCE_LONGER_BUTTON = "MakeSentenceLongerButton";
        public static final String MAKE_SENTENCE_SHORTER_BUTTON = "MakeSentenceShorterButton";
        public static final String ONE = "1";
        public static final String PAGE_REMARK_CONTENT = "PageRemarkContent";
        public static final String PAGE_REMARK_DIALOGUE_BOX = "PageRemarkDialogueBox";
        public static final String PAGE_REMARK_SCROLL_VIEW = "PageRemarkScrollView";
        public static final String PASSAGE_BUTTON = "PassageButton";
        public static final String PLAY_OR_PAUSE_BUTTON = "PlayOrPauseButton";
        public static final String POPTIPVIEWWASDISMISSEDBYUSER = "PopTipViewWasDismissedByUser";
        public static final String PROGRESS_RATE_LABEL = "ProgressRateLabel";
        public static final String QUESTION_BK_MASK = "QuestionBkMask";
        public static final String QUESTION_CONTENT = "QuestionContent";
        public static final String QUESTION_DIALOGUE_BOX = "QuestionDialogueBox";
        public static final String QUESTION_SCROLL_VIEW = "QuestionScrollView";
        public static final String READING_COMPREHENSION_SCROLLVIEW = "ReadingComprehensionScrollView";
        public static final String REFERENCE_DISPLAY_BUTTON = "ReferenceDisplayButton";
        public static final String REFERENCE_DISPLAY_TEXT_VIEW = "ReferenceDisplayTextView";
        public static final String REMARKS_BUTTON = "RemarksButton";
        public static final String SHOW_ACTIVITY_BUTTON = "ShowActivityButton";
        public static final String SHOW_ANNOTATION_BUTTON = "ShowAnnotationButton";
        public static final String SHOW_ANSWER_SENTENCE_BUTTON = "ShowAnswerSentenceButton";
        public static final String SHOW_FULL_TEXT_BUTTON = "ShowFullTextButton";
        public static final String SHOW_NEXT_SENTENCE_BUTTON = "ShowNextSentenceButton";
        public static final String SHOW_PAGE_REMARK_BUTTON = "ShowPageRemarkButton";
        public static final String SHOW_QUESTION_BUTTON = "ShowQuestionButton";
        public static final String SHOW_ROLE_PLAY_BUTTON_A = "ShowRolePlayButtonA";
        public static final String SHOW_ROLE_PLAY_BUTTON_B = "ShowRolePlayButtonB";
        public static final String SLIDER_BUTTON = "SliderButton";
        public static final String STEPBYSTEPSHOWTEXT = "StepByStepShowText";
        public static final String SUMMARY_BUTTON = "SummaryButton";
        public static final String THREE = "3";
        public static final String TWO = "2";
        public static final String VIDEO_DIALOG_BUTTON = "VideoDialogButton";
        public static final String VIDEO_DIALOG_TIPS_BUTTOM = "VideoDialogTipsButton";
        public static final String VIDEO_DIALOG_TIPS_VIEW = "VideoDialogTipsView";
        public static final String VIDEO_PLAYER = "VideoPlayer";
        public static final String VIEDEO_DIALOG_TEXT_VIEW = "ViedeoDialogTextView";
        public static final String VIEDEO_DIALOG_TIPS_BUTTON = "ViedeoDialogTipsButton";
        public static final String WHOLE_VIEW = "WholeView";
        public static final String WORD_COMPARE_BUTTON = "WordCompareButton";
        public static final String WORD_COMPARE_SEGMENTED_CONTROL = "WordCompareSegmentedControl";
        public static final String WORD_EXPLANATION_IMAGE = "WordExplanationImage";
        public static final String WORD_EXPLANATION_TEXT = "WordExplanationText";
        public static final String WORD_EXPLANATION_TEXT_SWITCH_BUTTON = "WordExplanationTextSwitchButton";
        public static final String ZERO = "0";
    }

    /**
     * Command strings matched by exact text. PAUSE equals the top-level PAUSE, and END_COURSE
     * equals RemoteSubType.ENDCOURSE, so equals alone cannot say which constant a received value
     * came from.
     */
    public static final class RemoteCommand {
        public static final String ALREADY_TWENTY_FIVE = "alreadyTwentyFive";
        public static final String ANDROID = "android";
        public static final String BEGIN_DOWNLOAD_COURSE_RESOURCES = "beginDownloadCourseResources";
        public static final String CHANGE_COLOR = "changeColor";
        public static final String CLEAR = "clear";
        public static final String CLOSE = "close";
        public static final String COURSE_PAGE = "coursePage";
        public static final String DID_TURN_OFF_CAMERA = "didTurnOffCamera";
        public static final String DID_TURN_ON_CAMERA = "didTurnOnCamera";
        public static final String DOUBLE_TAP = "doubleTap";
        public static final String DOWNLOADED_ALL_COURSE_RESOURCES = "downloadedAllCourseResources";
        public static final String DOWNLOAD_COURSE_RESOURCES_FAILED = "downloadCourseResourcesFailed";
        public static final String DRAW = "draw";
        public static final String END_COURSE = "endCourse";
        public static final String ENTER_COURSE_EARLY_FROM_SCHEDULE = "enterCourseEarlyfromSchedule";
        public static final String FULLSCREEN = "fullscreen";
        public static final String GOTO_SCROLL_PAGE = "gotoScrollPage";
        public static final String KICKOUT = "kickOut";
        public static final String MEMBER_JOIN_AND_QUIT = "StudentsInAndOutOfTheRoomStatus";
        public static final String MEMBER_QUIT = "memberQuit";
        public static final String NOTIFY_BEGIN_LESSON = "notifyBeginLesson";
        public static final String NOTIFY_CANCEL_LESSON = "notifyCancelLesson";
        public static final String OPEN = "open";
        public static final String PAUSE = "pause";
        public static final String PLAY = "play";
        public static final String PREPARE_COURSE = "prepareCourse";
        public static final String PROGRESS = "progress";
        public static final String RELOAD = "reload";
        public static final String REPORT_READING_SCORE = "reportReadingScore";
        public static final String REQUEST_COURSE_PAGE = "requestCoursePage";
        public static final String RESET_CHAT = "resetChat";
        public static final String SELECTTEXTANSWER = "selectTextAnswer";
        public static final String SELECT_IMAGE_ANSWER = "selectImageAnswer";
        public static final String SELECT_OPTIONS = "selectOptions";
        public static final String SELECT_SENTENCE = "selectSentence";
        public static final String SELECT_WORD = "selectWord";
        public static final String SMALLSCREEN = "smallscreen";
        public static final String SPLIT_WORD = "splitWord";
        public static final String STOP = "stop";
        public static final String SYNC = "sync";
        public static final String TAP = "tap";
        public static final String TEACHER_CANCEL_INTERACT = "teacherCancelInteract";
        public static final String TEACHER_INTERACT = "teacherInteract";
        public static final String TURN_OFF_CAMERA = "turnOffCamera";
        public static final String TURN_ON_CAMERA = "turnOnCamera";
        public static final String UNDO = "undo";
        public static final String receivedLessonInvitation = "receivedLessonInvitation";
    }

    /**
     * ENDCOURSE holds "endCourse", the same text as RemoteCommand.END_COURSE.
     */
    public static final class RemoteSubType {
        public static final String ACTIVITY = "activity";
        public static final String BASIC = "basic";
        public static final String DRAWING_BOARD = "drawingBoard";
        public static final String ENDCOURSE = "endCourse";
        public static final String KEYWORD = "keyword";
        public static final String LOCK = "lock";
        public static final String PAGEINDEX = "pageIndex";
        public static final String PLAYER = "player";
        public static final String PRACTICEFINISHED = "practiceFinished";
        public static final String REPORT = "report";
        public static final String REPORT_STUDENT_RESUME_NETWORK = "reportStudentResumeNetwork";
        public static final String SELECT_ANSWER = "selectAnswer";
        public static final String SELECT_CANDIDATE = "selectCandidate";
        public static final String STARTCOURSE = "startCourse";
        public static final String STARTEXAM = "startExam";
        public static final String STOPPOINT = "stopPoint";
        public static final String STUDYCONTROL = "studyControl";
        public static final String UNLOCK = "unlock";
    }

    /**
     * Six type strings, each compared by exact text.
     */
    public static final class RemoteType {
        public static final String ANSWER = "answer";
        public static final String FLOW = "flow";
        public static final String HEARTBEAT = "heartbeat";
        public static final String OFFLINECLASS = "offLineClass";
        public static final String OMNIPOTENTCLASS = "omnipotentClass";
        public static final String TEMPLATE_ACTION = "templateAction";
    }

    /**
     * "image" is also the text of OptionType.image and MessageType.IMAGE.
     */
    public static final class RemoteAttachmentType {
        public static final String IMAGE = "image";
    }

    /**
     * Lowercase "on" and "off", so "ON".equals(Switch.ON) is false.
     */
    public static final class Switch {
        public static final String OFF = "off";
        public static final String ON = "on";
    }

    /**
     * The field names are lowercase while the values are uppercase, and a match must use the value
     * text.
     */
    public static final class ClientTask {
        public static final String re_login = "NEED_RE_LOGIN";
        public static final String reset_password = "NEED_RESET_PASSWORD";
    }

    /**
     * Three lowercase values that equal the lowercase form of their field names.
     */
    public static final class VocabType {
        public static final String READ = "read";
        public static final String RECITE = "recite";
        public static final String SPELL = "spell";
    }

    /**
     * The values mix lowercase forms such as "today_rank" with uppercase forms such as
     * "DAILY_SCORE_RANK", so case-sensitive matching must follow each value exactly.
     */
    public static final class ShareType {
        public static final String ACHIEVEMENTS = "achievements";
        public static final String ALL_RANK = "all_rank";
        public static final String DAILY_SCORE_RANK = "DAILY_SCORE_RANK";
        public static final String KINDERGARTEN_ACHIEVEMENT = "KINDERGARTEN_ACHIEVEMENT";
        public static final String KINDERGARTEN_DAILY_SCORE_RANK = "KINDERGARTEN_DAILY_SCORE_RANK";
        public static final String KINDERGARTEN_FINISH_STUDY = "KINDERGARTEN_FINISH_STUDY";
        public static final String KINDERGARTEN_TODAY_ACHIEVEMENT = "KINDERGARTEN_TODAY_ACHIEVEMENT";
        public static final String KINDERGARTEN_TOTAL_SCORE_RANK = "KINDERGARTEN_TOTAL_SCORE_RANK";
        public static final String TODAY_ACHIEVEMENTS = "today_achievements";
        public static final String TODAY_RANK = "today_rank";
        public static final String TOTAL_SCORE_RANK = "TOTAL_SCORE_RANK";
        public static final String VIDEO = "video";
    }

    /**
     * Two lowercase keys, "add_friend" and "add_teacher".
     */
    public static final class FindMethod {
        public static final String ADD_FRIEND = "add_friend";
        public static final String ADD_TEACHER = "add_teacher";
    }

    /**
     * VideoMethod and PhotoMethod hold identical values, "camera" and "file". A string alone does
     * not reveal which class it came from.
     */
    public static final class VideoMethod {
        public static final String CAMERA = "camera";
        public static final String FILE = "file";
    }

    public static final class PhotoMethod {
        public static final String CAMERA = "camera";
        public static final String FILE = "file";
    }

    /**
     * IMAGE and VIDEO here share text with RemoteAttachmentType.IMAGE and ShareType.VIDEO.
     */
    public static final class MessageType {
        public static final String AUDIO = "audio";
        public static final String IMAGE = "image";
        public static final String TEXT = "text";
        public static final String VIDEO = "video";
    }

    /**
     * Three lowercase keys for how a message was entered.
     */
    public static final class MessageEntryMethod {
        public static final String EVALUATION = "evaluation";
        public static final String NORMAL = "normal";
        public static final String QA = "qa";
    }

    /**
     * MANUAL here holds "manual", the same text as LoginMethod.MANUAL.
     */
    public static final class ModuleEntryMethod {
        public static final String FROM_PREV = "from_prev";
        public static final String MANUAL = "manual";
    }

    /**
     * Three lowercase module-type keys.
     */
    public static final class ModuleType {
        public static final String EXAM = "exam";
        public static final String LEARN = "learn";
        public static final String PRACTICE = "practice";
    }

    /**
     * LEARNING holds "learning", equal to the top-level LEARNING.
     */
    public static final class SkipType {
        public static final String BUYING = "buying";
        public static final String DOWNLOADING = "downloading";
        public static final String LEARNING = "learning";
    }

    /**
     * Values mix uppercase and lowercase forms, and WEEK_COURSE holds
     * "COURSE_GRADING_INTERACTION". Matching must use each value exactly, not its field name.
     */
    public static final class EntryMethod {
        public static final String BOOKSHELF = "bookshelf";
        public static final String CATALOGHISTORY = "catalog_history";
        public static final String COURSE_HOMEWORK = "COURSE_HOMEWORK";
        public static final String COURSE_INTERNATIONAL_CATEGORY = "COURSE_INTERNATIONAL_CATEGORY";
        public static final String COURSE_KEY = "COURSE_KEY";
        public static final String COURSE_LANGUAGE_CATEGORY = "COURSE_LANGUAGE_CATEGORY";
        public static final String COURSE_ONLINE = "COURSE_ONLINE";
        public static final String COURSE_SCAN = "COURSE_SCAN";
        public static final String COURSE_TEXTBOOK = "COURSE_TEXTBOOK";
        public static final String COURSE_WORDS_TODAY = "COURSE_WORDS_TODAY";
        public static final String GLOBAL_COURSE_PAPER = "global_course_paper";
        public static final String GLOBAL_COURSE_TRAINING_HISTORY = "global_course_training_history";
        public static final String GLOBAL_FOREIGN_SYNC_COURSE_PAPER = "global_foreign_sync_course_paper";
        public static final String HISTORY = "history";
        public static final String MAIN_INTELLIGENT_COURSE = "main_intelligent_course";
        public static final String MAIN_INTELLIGENT_COURSE_WORD = "main_intelligent_course_word";
        public static final String MAIN_INTELLIGENT_PERSONAL_COURSE = "main_intelligent_personal_course";
        public static final String MICRO_COURSE = "micro_course";
        public static final String PREPARE_COURSE = "prepare_course";
        public static final String SPECIAL_COURSE = "special_course";
        public static final String SYSTEM_RECOMMENDED = "system_recommended";
        public static final String TAKE_CLASS_INTERACT = "take_class_interact";
        public static final String TAKE_CLASS_INTERACT_ONLINE = "take_class_interact_online";
        public static final String TAKE_CLASS_INTERACT_RESULT = "take_class_interact_result";
        public static final String TEACHER_RECOMMENDED = "teacher_recommended";
        public static final String TEACHING_METARIAL = "teaching_material";
        public static final String TODAY_TASK = "today_task";
        public static final String TODAY_TASK_RECOMMEND = "today_task_recommend";
        public static final String TODAY_TASK_WORD = "today_task_word";
        public static final String WEEK_COURSE = "COURSE_GRADING_INTERACTION";
    }

    /**
     * Two lowercase role strings.
     */
    public static final class UserLoginType {
        public static final String STUDENT = "student";
        public static final String TEACHER = "teacher";
    }

    /**
     * EMAIL, QQ, WECHAT and XXT share their text with the same-named LoginType fields, so equals
     * treats them as the same value across both classes.
     */
    public static final class RegisterType {
        public static final String EMAIL = "email";
        public static final String PHONE = "phone";
        public static final String QQ = "qq";
        public static final String WECHAT = "wechat";
        public static final String XXT = "xxt";
    }

    public static final class LoginType {
        public static final String EMAIL = "email";
        public static final String QQ = "qq";
        public static final String QZONE = "qzone";
        public static final String WECHAT = "wechat";
        public static final String WXSESSION = "wxsession";
        public static final String XXT = "xxt";
    }

    /**
     * Five lowercase method keys. MANUAL equals ModuleEntryMethod.MANUAL.
     */
    public static final class LoginMethod {
        public static final String AUTO = "auto";
        public static final String MANUAL = "manual";
        public static final String SAVED = "saved";
        public static final String SIGNUP = "signup";
        public static final String SWITCH = "switch";
    }

    /**
     * Two lowercase keys, "kicked" and "logout".
     */
    public static final class LogoutType {
        public static final String KICKED = "kicked";
        public static final String LOGOUT = "logout";
    }

    /**
     * NULL is the four-letter String "NULL", not a null reference. NetWork.NULL.equals(null) is
     * false, and a null value will not match it.
     */
    public static final class NetWork {
        public static final String NULL = "NULL";
        public static final String UNKNOWN = "UNKNOWN";
    }

    /**
     * Five lowercase keys for catalog and statistic reload events.
     */
    public static final class ReloadCatalog {
        public static final String CATALOG_CHANGE = "catalog_change";
        public static final String STATISTIC_LOAD_FAILED = "statistic_load_failed";
        public static final String STATISTIC_LOAD_FINISH = "statistic_load_finish";
        public static final String STATISTIC_NO_CHANGE = "statistic_no_change";
        public static final String TAB_CHANGE = "tab_change";
    }

    /**
     * Maximum and minimum character counts. The password bounds are 6 and 32, and USERNAME_MAX is
     * 255.
     */
    public static final class Length {
        public static final int ADD_STUDENT_MESSAGE_MAX = 64;
        public static final int ADD_TEACHER_MESSAGE_MAX = 64;
        public static final int ALIAS_MAX = 20;
        public static final int NICKNAME_MAX = 20;
        public static final int PASSWORD_MAX = 32;
        public static final int PASSWORD_MIN = 6;
        public static final int REALNAME_MAX = 20;
        public static final int USERNAME_MAX = 255;
    }

    /**
     * VOLUME_MIN (29) is larger than VOLUME_COUNT (20), so the two are separate settings and do
     * not form a range.
     */
    public static final class Record {
        public static final int MAX_PASSAGE_COUNT = 6;
        public static final int MAX_VOCAB_COUNT = 20;
        public static final int VOLUME_COUNT = 20;
        public static final int VOLUME_MIN = 29;
    }

    /**
     * Each key here has a same-named path in CacheHttpUrl below. Adding an entry means adding both
     * to keep the pairs aligned.
     */
    public static final class Cache {
        public static final String COLLECT_DATA = "collect";
        public static final String LISTEN_TEST = "listen_test";
        public static final String STATISTIC_ARTICLE = "statistis_article";
        public static final String STATISTIC_EXAM = "statistic_exam";
        public static final String STATISTIC_KINDERGARTEN = "statistic_kindergarten";
        public static final String TEST = "test";
        public static final String USE_TIME = "use_time";
    }

    /**
     * Paths are relative, with no leading slash. LISTEN_TEST and TEST carry a {courseId}
     * placeholder, so TEST.replace("{courseId}", "42") gives "bebase/lesson/42/challenge".
     */
    public static final class CacheHttpUrl {
        public static final String COLLECT_DATA = "student/collect";
        public static final String LISTEN_TEST = "bebase/lesson/{courseId}/listening_report";
        public static final String STATISTIC_ARTICLE = "event/statistic/article";
        public static final String STATISTIC_EXAM = "event/statistic/exam";
        public static final String STATISTIC_KINDERGARTEN = "kindergarten/statistic/article";
        public static final String TEST = "bebase/lesson/{courseId}/challenge";
        public static final String USE_TIME = "event/behavior/push";
    }

    /**
     * ERROR_CODE is the int 40000. ACHIEVEMENT_TEXT and VIDEO_TEXT are file names ending in
     * ".txt", and the other fields are plain keys.
     */
    public static final class Share {
        public static final String ACHIEVEMENT_CURRENT = "achievement_current";
        public static final String ACHIEVEMENT_TEXT = "achievement.txt";
        public static final String ACHIEVEMENT_TODAY = "achievement_today";
        public static final String DESCRIPTOR = "com.umeng.share";
        public static final int ERROR_CODE = 40000;
        public static final String SUCCESS = "success";
        public static final String TODAY = "today";
        public static final String TOTAL = "total";
        public static final String USER_LEVEL_TOP = "USER_LEVEL_TOP";
        public static final String VIDEO = "video";
        public static final String VIDEO_TEXT = "video.txt";
        public static final String WECHAT = "WECHAT_SESSION";
        public static final String WECHAT_LINE = "WECHAT_TIMELINE";
        public static final String WEIXIN = "WEIXIN";
        public static final String WEIXIN_CIRCLE = "WEIXIN_CIRCLE";
    }

    /**
     * Platform.QQ holds "qzone" and Platform.WX holds "wxsession", matching LoginType.QZONE and
     * LoginType.WXSESSION rather than the same-named LoginType fields.
     */
    public static final class Platform {
        public static final String QQ = "qzone";
        public static final String WX = "wxsession";
        public static final String XXT = "xxt";
    }

    /**
     * CLOCK_ALL / PER = 20 and DICTATION / PER = 40, so counting in steps of PER gives 20 and 40
     * steps.
     */
    public static final class Timer {
        public static final int CLOCK_ALL = 20000;
        public static final int DICTATION = 40000;
        public static final int PER = 1000;
        public static final int START = 10000;
    }

    /**
     * Digit strings, with HISTORY "0", RECOMMEND "1" and INDEXFRAGMENT "2". They are declared out
     * of numeric order.
     */
    public static final class CourseFrom {
        public static final String HISTORY = "0";
        public static final String INDEXFRAGMENT = "2";
        public static final String RECOMMEND = "1";
    }

    /**
     * SINGLE is 1 and GROUP is 2, both ints.
     */
    public static final class Chat {
        public static final int CHAT_TYPE_GROUP = 2;
        public static final int CHAT_TYPE_SINGLE = 1;
    }

    /**
     * RIGHT and WRONG have equal size and opposite sign, so one right and one wrong sum to 0. Both
     * question scores are 30.
     */
    public static final class TestScore {
        public static final int LEARN_AUDIO_QUESTION_SCORE = 30;
        public static final int LEARN_VIDEO_QUESTION_SCORE = 30;
        public static final int RIGHT = 3;
        public static final int WRONG = -3;
    }

    /**
     * TEST_SEPARATOR is the Java text \. followed by a space, which as a regular expression
     * matches a literal period and a space. "1. apple".split(TEST_SEPARATOR) gives ["1", "apple"].
     */
    public static final class Test {
        public static final String QUESTION_RESULT_RIGHT = "1";
        public static final String QUESTION_RESULT_WRONG = "0";
        public static final String TEST_SEPARATOR = "\\. ";
    }
}
