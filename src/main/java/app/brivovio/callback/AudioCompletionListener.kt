/*
 * Tears down the fragment's media player when playback ends and clears the reference, so the next
 * audio tap creates a new player.
 */
package app.brivovio.callback

import android.media.MediaPlayer

internal class AudioCompletionListener(private val `owner`: MainWeekActionHandler) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        if (owner.fragment.mPlayer != null) {
            owner.fragment.mPlayer!!.stop()
            owner.fragment.mPlayer!!.release()
            owner.fragment.mPlayer = null
        }
    }
}
