/*
 * Extends SpeechListener and adds one callback that receives a LearnAudioBean.
 */
package app.ui.contract;

import com.alvodex.stu.model.LearnAudioBean;

public interface LearnAudioView extends SpeechListener{
    void showLearnAudio(LearnAudioBean learnAudioBean);
}
