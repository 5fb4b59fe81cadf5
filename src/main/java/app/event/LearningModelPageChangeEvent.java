package app.event;

/**
 * No members; instances are indistinguishable in content.
 */
public class LearningModelPageChangeEvent {
}
