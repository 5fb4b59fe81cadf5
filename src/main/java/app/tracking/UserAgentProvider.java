/*
 * Returns the JVM's http.agent system property, or null if it is unset.
 */
package app.tracking;

public class UserAgentProvider {
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
