package app.event;

import java.io.Serializable;

/**
 * An empty serializable type; its instances hold no state to persist.
 */
public class ProtectEyesSwitchChangeEvent implements Serializable {
}
