/*
 * Uploads one cached statistic record and removes it from StatisticCache once the server answers
 * 200. run picks an endpoint path from the record's type, fills in its course id, adds the server
 * host and access token, and posts a form body for collect records or the stored info as JSON for
 * the rest. Failed or non-200 uploads leave the record in the cache.
 */
package app.event2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Collect;

import app.config.StatisticCache;
import app.net.HttpClient;
import app.model.CacheStatisticDaoGen;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Response;

public class EventUploader implements Runnable {
    public static final int DEFAULT_VERSION = 1;
    public CacheStatisticDaoGen statistic;
    public String endpointPath;

    public EventUploader(CacheStatisticDaoGen s) {
        statistic = s;
    }

    @Override
    public void run() {
        // A null type makes the string switch throw NullPointerException before any request is
        // sent.
        String st = statistic.getType();
        String courseid = statistic.getCourseid();
        // pick the endpoint by record type
        switch (st) {
            case "listen_test":
                endpointPath = "bebase/lesson/{courseId}/listening_report";
                break;
            case "test":
                endpointPath = "bebase/lesson/{courseId}/challenge";
                break;
            case "collect":
                endpointPath = "student/collect";
                break;
            case "statistic_exam":
                endpointPath = "event/statistic/exam";
                break;
            case "statistis_article":
                endpointPath = "event/statistic/article";
                break;
            case "statistic_kindergarten":
                endpointPath = "kindergarten/statistic/article";
                break;
            case "use_time":
                endpointPath = "event/behavior/push";
                break;
        }
        // Only the lesson paths contain the placeholder, so type test with course id 42 becomes
        // bebase/lesson/42/challenge, while the other paths pass through unchanged.
        endpointPath = StringUtils.replace(endpointPath, "{courseId}", courseid);
        String url = StudentApplication.getServerInfo().getServerHost() + endpointPath + "?access_token=" + StudentApplication.getToken();
        // Request-ID carries the record's uuid, the same key used to delete the record after a
        // 200.
        Headers headers = new Headers.Builder()
                .add("x-be-product", "cn.example.android.school.student:13.8.5")
                .add("Request-ID", statistic.getUuid())
                .build();
        HttpClient httpClient = new HttpClient();
        Response response = null;
        if (StringUtils.equals(st, "collect")) {
            // Collect records are sent as form fields parsed from the stored JSON info; timestamp
            // is turned into a string because form values are strings.
            Collect c = GsonU.convert(statistic.getInfo(), Collect.class);
            FormBody formBody = new FormBody.Builder()
                    .add("courseId", c.getCourseId())
                    .add("type", c.getType())
                    .add("score", c.getScore())
                    .add("timestamp", String.valueOf(c.getTimestamp()))
                    .build();
            try {
                response = httpClient.postForm(url, headers, formBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                response = httpClient.postJson(url, headers, statistic.getInfo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StatisticCache instance = StatisticCache.getInstance();
        // Only an exact 200 counts as success; a caught exception leaves response null, and that
        // or any other status code keeps the record.
        if (response != null && response.code() == 200) {
            /**
             * 上传成功 删除该条记录
             */
            instance.deleteByName(statistic.getUuid());
        }
        //上传失败,不作处理
    }
}
