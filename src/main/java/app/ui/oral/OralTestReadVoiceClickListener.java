/*
 * Click handler for the read fragment's voice button. It ignores clicks while recording, makes
 * sure an audio path exists, and toggles recording. Then, after 800 ms, it attaches a click stream
 * to the voice line view, and each click there reports a course abort and toggles recording again.
 * Stream errors go to Logger, and timer errors go to CrashReporter.
 */
package app.ui.oral;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;
import com.alvodex.stu.ui.fragment.oral.OralTestReadFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.jakewharton.rxbinding.view.RxView;

import app.log.CrashReporter;
import app.util.FileUtil;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class OralTestReadVoiceClickListener implements CustomImageButtonView.ClickListener {
  public final OralTestReadFragment fragment;

  public OralTestReadVoiceClickListener(OralTestReadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick() {
    if (fragment.recording) {
      //当前正在录音，无需再次启动录音
      return;
    }
    // StringUtils.isEmpty is true for both null and "", so either case calls ensureAudioPath
    // before recording is toggled.
    if (StringUtils.isEmpty(fragment.audioPath)) {
      FileUtil.ensureAudioPath();
    }
    fragment.toggleRecord();
    // after a short delay, clicking the voice line starts the current mode again
    Observable.timer(800L, TimeUnit.MILLISECONDS)
        .compose(fragment.applyIoSchedulers())
        .subscribe(timer -> {
          if (fragment.viewVoiceLine != null) {
            // throttleFirst lets the first click through and drops any others within 500 ms. For
            // example, clicks at 0, 200 and 600 ms pass at 0 and 600.
            RxView.clicks(fragment.viewVoiceLine).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
              // Without an attached activity the click is dropped. Otherwise the activity is cast
              // to CourseOralTestActivity, so it must be of that type.
              if (fragment.activity == null) return;
              ((CourseOralTestActivity) fragment.activity).
                  trackAbortCourse();
              fragment.toggleRecord();
            }, (Action1<Throwable>) Logger::reportThrowable);
          }
        }, CrashReporter::reportException);

  }


}
