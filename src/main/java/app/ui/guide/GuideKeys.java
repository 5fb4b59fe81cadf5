/*
 * String keys naming single first-use guide steps; GuidePrefs appends the student id to a key to
 * store whether that step has already been shown.
 */
package app.ui.guide;

public class GuideKeys {

    // 新手指导Keys
    public static final String ASK_QUESTIONS = "askQuestions"; // 跟我对话
    /**
     * Values mix camelCase and snake_case and are stored literally, so changing a value makes its
     * guide count as unseen again for every student.
     */
    public static final String OPEN_QUESTIONS = "open_questions";
    public static final String RECODER = "recoder";
    public static final String RECORDER_NEXT = "recorder_next";
    public static final String RECORDER_RECITE = "recorder_recite";
    public static final String ANSWER = "answer";
    public static final String READ_AGAIN = "read_again";// 不满意，再读一遍
    public static final String TOUCH_EXPLAIN = "touch_explain";// 点击词汇解释
    public static final String TOUCH_SLIDE = "touch_slide";// 点击打开侧边栏
    public static final String TOUCH_IMAGE = "touchImage";
    public static final String TOUCH_AVATAR = "touchAvatar";

    /**
     * Keys for the prompt tips; they are stored and checked the same way as the keys above.
     */
    public static final String PROMPT_NEXT_TIPS = "prompt_next_tips";// 提示下一页点击
    public static final String PROMPT_AI_QUESTION_TIPS = "prompt_ai_question_tips";// 提示AI问答
    public static final String PROMPT_OPEN_QUESTION_TALK_TIPS = "prompt_open_question_talk_tips";// 提示连续对话
    public static final String PROMPT_REFERENCE_TIPS = "prompt_reference_tips";//提示AI参考答案
    public static final String PROMPT_ROLE_PLAY_TIPS = "prompt_role_play_tips";//提示角色扮演
}
