/*
 * Pairs a Learning reference with a boolean flag. The flag can be given at construction, while
 * learning is set only through setLearning.
 */
package app.event;

import com.alvodex.stu.model.Learning;

public class LearningState {

    public Learning learning ;
    public boolean flag ;

    public LearningState() {

    }
    public void setFlag(final boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public LearningState(final boolean flag) {
        this.flag = flag;
    }


    public Learning getLearning() {
        return learning;
    }

    public void setLearning(final Learning learning) {
        this.learning = learning;
    }
}
