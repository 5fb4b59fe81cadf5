package app.event;

/**
 * An empty declaration; instances carry no fields.
 */
public class PersonProfileRefreshEvent {

}
