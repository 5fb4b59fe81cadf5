package app.brivovio.callback

import android.media.MediaPlayer

/**
 * 音频播放完成后停止并释放播放器
 */
class MediaCompletionListener(private val owner: CourseActionHandler) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        // The field is cleared after release so the released player is not reused.
        if (owner.fragment.mediaPlayer != null && owner.fragment.mediaPlayer!!.isPlaying) {
            owner.fragment.mediaPlayer!!.stop()
            owner.fragment.mediaPlayer!!.release()
            owner.fragment.mediaPlayer = null
        }
    }
}
