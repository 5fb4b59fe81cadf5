/*
 * Sends a wrongly answered question to the customer-service teacher as a chat message. When run,
 * it checks the network and looks up the service teacher from the section. It then fills a map
 * with the chat target, the message text and the local image paths, and hands the map to a new
 * ShareSession for the section's activity. Toasts report either a failed network link (网络链接失败) or
 * success (发送成功).
 */
package app.adapter;

import android.widget.Toast;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.OCRAiResultWrongSection;

import app.model.EMChatUser;
import app.util.ShareSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcrWrongQuestionSubmitTask implements Runnable {
    public final OCRAiResultWrongSection section;
    public final String bookTitle;
    public final String questionText;
    public final String questionBody;
    public final String correctAnswer;
    public final String wrongAnswer;
    public final List imagePaths;

    public OcrWrongQuestionSubmitTask(OCRAiResultWrongSection section, String bookTitle,
            String questionText, String questionBody, String correctAnswer, String wrongAnswer,
            List imagePaths) {
        super();
        this.section = section;
        this.bookTitle = bookTitle;
        this.questionText = questionText;
        this.questionBody = questionBody;
        this.correctAnswer = correctAnswer;
        this.wrongAnswer = wrongAnswer;
        this.imagePaths = imagePaths;
    }

    @Override
    public void run() {
        // Without a network it stops here, so no session is created.
        if (!StudentApplication.checkNetwork()) {
            Toast.makeText(OCRAiResultWrongSection.getActivity(section), "网络链接失败", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        Map map = new HashMap();
        EMChatUser userOwner = section.loadCustomerService();
        map.put("emchatuser_of_service_teacher", userOwner);
        // The chat target id is the teacher's Easemob user name.
        map.put("userId", userOwner.getEasemob_username());
        map.put("is_service_teacher", true);
        map.put("chatType", 1);
        // The book title goes in only when non-empty; StringUtils.isNotEmpty is false for both
        // null and "". For example, title "Algebra" and question "2+2" give
        // 老师，《Algebra》“2+2”这道题我不明白为什么错了，求解答：, followed by the body, then 正确答案 and 错误答案 lines.
        String message = (StringUtils.isNotEmpty(bookTitle)
                ? "老师，《" + bookTitle + "》"
                : "老师，")
                + "“" + questionText
                + "”这道题我不明白为什么错了，求解答："
                + "\n"
                + questionBody
                + "\n"
                + "正确答案：" + correctAnswer + "\n" + "错误答案：" + wrongAnswer;
        map.put("text_message", message);
        // imagePaths is put in by reference as given.
        map.put("local_imgs", imagePaths);
        map.put("identity_type", 2);
        new ShareSession(OCRAiResultWrongSection.getActivity(section), map);
        Toast.makeText(OCRAiResultWrongSection.getActivity(section), "发送成功", Toast.LENGTH_SHORT)
                .show();
    }
}
