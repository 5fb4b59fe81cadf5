/*
 * Turns one audio conversion into an RxJava source that runs VoiceConvert.convertFile when a
 * subscriber subscribes. The conversion runs on the thread that calls subscribe. It never emits a
 * value: a true result completes the stream, and a false result or an exception reports an error.
 */
package app.util;

import com.jackiehou.mp3lame.VoiceConvert;

import rx.Observable;
import rx.Subscriber;

public class AudioConvertOnSubscribe implements Observable.OnSubscribe<String> {
  public final AudioConverter owner;
  public final String sourcePath;
  public final String targetPath;

  public AudioConvertOnSubscribe(AudioConverter audioConverter, String sourcePath, String targetPath) {
    this.owner = audioConverter;
    this.sourcePath = sourcePath;
    this.targetPath = targetPath;
  }

  @Override public void call(Subscriber<? super String> subscriber) {

    VoiceConvert voiceConvert = new VoiceConvert();
    try {
      // A false return reports a plain Exception with no message, so subscribers cannot tell a
      // failed conversion apart by message.
      boolean result = voiceConvert.convertFile(sourcePath, targetPath);
      if (result) {
        subscriber.onCompleted();
      } else {
        subscriber.onError(new Exception());
      }
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }
}
