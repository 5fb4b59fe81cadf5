// Stand-in for Xiaomi push's heartbeat settings: the push service's ping interval.
package vendor.push.service;

public class HeartbeatConfig {
    public static long getInterval() {
        return 300000L;
    }
}
