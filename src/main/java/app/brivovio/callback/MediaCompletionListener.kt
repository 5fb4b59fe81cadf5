/*
 * When playback finishes, stops and releases the fragment's shared player, then nulls the field so
 * the next paper tap creates a fresh one; if the field is already null, nothing happens.
 */
package app.brivovio.callback

import android.media.MediaPlayer

/**
 * 音频播放完成后停止并释放播放器
 */
class MediaCompletionListener(private val owner: CourseActionHandler) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        if (owner.fragment.mPlayer != null) {
            owner.fragment.mPlayer!!.stop()
            owner.fragment.mPlayer!!.release()
            owner.fragment.mPlayer = null
        }
    }
}
