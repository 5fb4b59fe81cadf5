/*
 * Carries one serializable right flag, which stays false until setRight is called.
 */
package app.event;

import java.io.Serializable;

/**
 * 答题结果.
 */
public class AnswerResult implements Serializable{
    public boolean right ;

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
