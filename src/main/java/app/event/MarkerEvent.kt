package app.event

/**
 * Has no fields, so receivers tell it apart only by its class.
 */
class MarkerEvent ()
