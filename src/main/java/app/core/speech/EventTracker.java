package app.core.speech;

import java.util.Map;

/**
 * 处理层统计接口: 各页面的presenter上报事件
 */
public interface EventTracker {
    void trackEvent(String eventType, String pageName, Map<String, Object> properties);
}
