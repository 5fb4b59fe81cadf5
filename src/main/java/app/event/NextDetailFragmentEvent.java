package app.event;

/**
 * An empty body; instances carry no fields and no behaviour.
 */
public class NextDetailFragmentEvent {

}
