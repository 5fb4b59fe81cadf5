package app.event;

/**
 * A stateless type; instances are indistinguishable except by reference.
 */
public class PreferenceSettingDestroyEvent {
}
