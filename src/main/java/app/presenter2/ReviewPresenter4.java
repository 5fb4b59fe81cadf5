/*
 * Sends an after-class review for CountdownView and asks for the latest micro-lesson counts once
 * the review ends. The presenter creates its own OnlineHttpEngine. onReviewClass builds a JSON
 * body from the student, teacher, group and lesson ids and posts it with a SubmitStringCallback.
 * onReviewEnd passes the member-info reply to MicroLessonCountCallback.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ReviewClass;
import com.alvodex.stu.model.WorkData;

import app.api.course.OnlineHttpEngine;
import app.core.speech.BasePresenter;
import app.presenter.ReviewClassCallback;
import app.ui.contract.CountdownView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewPresenter4 extends BasePresenter implements ReviewClassCallback {
    public final OnlineHttpEngine client;
    public CountdownView view;

    public ReviewPresenter4(CountdownView view) {
        this.view = view;
        this.client = new OnlineHttpEngine();
    }


    @Override
    public void onReviewClass(ReviewClass reviewClass, WorkData data, HashMap<String, String> params) {

        try {
            JSONObject json = new JSONObject();
            json.put("userId", StudentApplication.getStudentId());
            json.put("teacherId", reviewClass.getTeacherId());
            json.put("groupId", data.getGroupId());
            json.put("courseId", reviewClass.getLessonId());
            // Non-null params mark the review as "problem" and copy every entry into the body
            // afterwards, so a params key such as "state" or "userId" overwrites the value set
            // earlier; null params mean "better".
            if (params != null) {
                json.put("state", "problem");
                for (String key : params.keySet()) {
                    json.put(key, params.get(key));
                }
            } else {
                json.put("state", "better");
            }
            client.reportClassProblem2(json.toString(), new SubmitStringCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReviewEnd() {
        client.fetchNewMemberInfo(new MicroLessonCountCallback(this));
    }
}
