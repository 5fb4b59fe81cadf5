/*
 * Turns recognizer callbacks into view updates for a CloudSpeechEvaluator, reading its engineMode,
 * text and view when each callback fires. In YZS_NORMAL mode a parsed result goes straight to the
 * view, and each error adds to a stored failure counter that the evaluator checks before it
 * starts. In any other mode the first result line is scored, and the score and the detail are both
 * sent to the view as JSON strings. Results and errors pass through the evaluator's transformers
 * before the view is touched.
 */
package app.base.presenter;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.model.CloudVoiceResult;
import com.alvodex.stu.model.ScoreResult;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;

import app.log.CrashReporter;
import app.speech.RecognizeCallback;
import app.util.EventTracker;
import app.util.Logger;
import app.util.ScoreCalculator;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 负责对识别结果进行管理
 */
public class CloudResultListener implements RecognizeCallback {

    public final CloudSpeechEvaluator recorder;

    public CloudResultListener(CloudSpeechEvaluator recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onVolume(int volume) {
        recorder.view.onVolumeChanged(volume);
    }

    @Override
    public void onRecognizeResult(String result, boolean resultCode) {

        // Empty text, or JSON that GsonU cannot convert, is dropped silently, so the view gets no
        // callback at all for that attempt.
        if (StringUtils.isEmpty(result)) return;
        YZS yzs = GsonU.convert(result, YZS.class);
        if (yzs == null) return;
        EventTracker.reportDebug("recognizerSuccess云知声识别成功：");
        try {
            if (StringUtils.equals(recorder.engineMode, "YZS_NORMAL")) {

                // The emitted string is unused; just() only carries the call through the result
                // transformer before the whole parsed object is shown.
                Observable.just(result)
                        .compose(recorder.getResultScheduler())
                        .subscribe(s -> {
                            recorder.view.showEvaluateResult(yzs);
                        }, Throwable::printStackTrace);
            } else {
                CloudVoiceResult cloudVoiceResult = new CloudVoiceResult();

                cloudVoiceResult.setVersion(yzs.getVersion());

                List<YZSLines> lines = yzs.getLines();
                // Only the first line is scored; no lines, or a null first line, ends the call
                // without notifying the view.
                if (ListU.isEmpty(lines)) return;
                YZSLines yzsLines = lines.get(0);
                if (yzsLines == null) return;
                cloudVoiceResult.setFluency(yzsLines.getFluency());
                cloudVoiceResult.setIntegrity(yzsLines.getIntegrity());
                cloudVoiceResult.setPronunciation(yzsLines.getPronunciation());
                cloudVoiceResult.setUsertext(yzsLines.getUsertext());

                ScoreResult scoreResult = new ScoreResult();

                String text = recorder.text;
                // Grammar weights come from the text stored when the delayed start ran, so the
                // score is tied to the text given to startEvaluation.
                int weights = ScoreCalculator.countGrammarWeights(text, recorder.engineMode);
                double score = ScoreCalculator.getFactScore(yzsLines, weights, recorder.engineMode);
                scoreResult.setScore(score);
                scoreResult.setUrl(yzs.getUrl());
                scoreResult.setPronunciation(yzsLines.getPronunciation());

                Observable.just(result)
                        .compose(recorder.getScoreScheduler())
                        .subscribe(s -> {
                            recorder.view.onScoreResult(GsonU.string(scoreResult), GsonU.string(cloudVoiceResult));
                        }, Throwable::printStackTrace);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
            EventTracker.reportDebug("云知声返回数据异常：" + e);
        }
    }

    @Override
    public void onRecognizeError(int errorCode, String msg) {
        if (StringUtils.equals(recorder.engineMode, "YZS_NORMAL")) {
            // The error reaches the view 250 ms later, and only if the view is still set at that
            // point.
            Observable.timer(250L, TimeUnit.MILLISECONDS)
                    .compose(recorder.getErrorScheduler())
                    .subscribe(aLong -> {
                        if (recorder.view != null) recorder.view.onError(msg, "yzs");
                    }, CrashReporter::reportException);

            // Each error in this mode adds one to YZS_RECORD_FAIL; once the count reaches 3,
            // evaluateWithFallback hands the next attempt to the selection callback instead of
            // starting.
            int yzsRecordFail = PreferenceU.getInstance(recorder.getAppContext()).getInt("YZS_RECORD_FAIL", 0);
            PreferenceU.getInstance(recorder.getPreferenceContext()).saveInt("YZS_RECORD_FAIL", ++yzsRecordFail);

        } else {
            // Outside YZS_NORMAL, code 0 is shown as a tip and any other code as an error with an
            // empty engine tag.
            if (errorCode == 0) {
                recorder.view.onTip(msg);
            } else {
                recorder.view.onError(msg, "");
            }
        }
    }

    @Override
    public void onSpeechEnd() {
        Logger.logInfo("onEndRecord");
    }
}
