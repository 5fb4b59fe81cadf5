package app.event;

/**
 * Carries no data; only its class distinguishes it.
 */
public class SparkEvent {
}
