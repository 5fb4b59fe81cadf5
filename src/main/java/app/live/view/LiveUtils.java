/*
 * Final class of static helpers taking a LiveView and message or error text.
 */
package app.live.view;

public final class LiveUtils {

	public static void sendMessage(LiveView view, String message) {

	}

	public static void reportError(LiveView view, String error) {

	}
}
