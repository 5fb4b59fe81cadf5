/*
 * Sends speech for comparison and oral evaluation. It passes text to a similarity endpoint,
 * uploads a WAV file with reference text, posts a plain evaluation request and sends an MP3 from a
 * fixed path as a multipart form. The upload and plain evaluation go to the voice-engine Retrofit
 * without a token. The similarity call goes to the host Retrofit with the token, and the oral
 * result goes to the server-API Gson instance with a key, a request ID and the student ID.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;

import app.net.AudioPaths;
import app.network.RetrofitFactory;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Callback;

public class VoiceRepository {

    public void getSimilarity(String reference, String pcm, GsonCallback<Similarity> callback) {
        // reference and pcm are both passed as strings together with the token, and the callback
        // receives a parsed Similarity.
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).similarity(reference, pcm, StudentApplication.getToken()).enqueue(callback);
    }

    public void uploadWavToServer2(String reference, String given, String wavPath, Callback<ResponseBody> callback) {
        // The file is not checked for existence here; OkHttp reads it only when the request body
        // is written.
        File file = new File(wavPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and carries the file's own name, e.g. "a.wav" for the
        // path "/x/a.wav".
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody referenceBody = RequestBody.create(MediaType.parse("multipart/form-data"), reference);
        RequestBody givenWorkBody = RequestBody.create(MediaType.parse("multipart/form-data"), given);
        // Neither this request nor postSelfVoiceEvaluation sends a token.
        RetrofitFactory.getVoiceEngineRetrofit().create(HttpApi.class).uploadWavToServer(filePart, referenceBody, givenWorkBody).enqueue(callback);
    }

    public void postSelfVoiceEvaluation(String reference, String givenWord, StringCallback callback) {
        RetrofitFactory.getVoiceEngineRetrofit().create(HttpApi.class).postSelfVoiceEvaluating(reference, givenWord).enqueue(callback);
    }

    public rx.Observable<YZS> getYZSOralResult(String text) {
        // Always uploads whatever is at the shared evaluation MP3 path, so that file must be
        // written before this is called.
        File file = new File(AudioPaths.getEvaluationMp3Path());
        HttpApi yzsApi = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String appKey = "YOUR_YZS_APP_KEY";
        long userId = StudentApplication.getStudentId();
        // A new random ID is made for each call and sent with the request, so two calls never
        // share one.
        String requestId = UUID.randomUUID().toString();
        // The form sends mode "A", the text to score and the audio under "voice"; key, request ID
        // and student ID are passed as separate arguments.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mode", "A")
                .addFormDataPart("text", text)
                .addFormDataPart("voice", file.getName(), requestBody)
                .build();
        return yzsApi.getYZSOralResult(body, appKey, requestId, userId);
    }

}
