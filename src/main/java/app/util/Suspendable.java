package app.util;

/**
 * 可暂停的东东
 */
public interface Suspendable {

    /**
     * 当前状态是否已暂停
     * @return True表示已暂停
     */
    boolean isSuspended();

    /**
     * 暂停
     */
    void suspend();

    /**
     * 恢复
     */
    void resume();
}
