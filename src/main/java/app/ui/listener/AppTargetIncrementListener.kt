/*
 * When playback reports done, raises the fragment's index by one and calls startPlay, so each
 * finished play moves on one index.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AppTargetFragment

import app.audio.DoneCallback

class AppTargetIncrementListener(val fragment: AppTargetFragment) : DoneCallback {
    override fun onDone() {
        fragment.index = fragment.index + 1
        fragment.startPlay()
    }
}
