/*
 * Runnable that passes one volume reading, doubled, to the recite fragment's voice line view, but
 * only while recordState is 1 and the view exists. In any other case the reading is dropped.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningWordActivityReciteFragment;
import com.alvodex.stu.views.VoiceLineView;

public class VoiceVolumeRunnable2 implements Runnable
{
    public final RemoteLearningWordActivityReciteFragment fragment;
    public final int volume;

    public VoiceVolumeRunnable2(RemoteLearningWordActivityReciteFragment fragment, int volume)
    {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run()
    {
        if (fragment.recordState == 1)
        {
            VoiceLineView readVlv = fragment.readVlv;
            if (null != readVlv)
            {
                // Doubling scales the drawn level, e.g. a volume of 15 is shown as 30.
                readVlv.setVolume(volume * 2);
            }
        }
    }
}
