package app.util;

import rx.Observable;

public class AudioConverter {

  /**
   * 转码音频文件
   *
   * @param sourcePath 转码文件路径，本地路径
   * @param targetPath 转码文件路径，本地路径
   * @return Observable，成功则完成，否则发出错误
   */
  public Observable<String> convert(final String sourcePath, final String targetPath) {
    // AudioConvertOnSubscribe does the work and completes without emitting any string.
    return Observable.create(new AudioConvertOnSubscribe(this, sourcePath, targetPath));
  }
}
