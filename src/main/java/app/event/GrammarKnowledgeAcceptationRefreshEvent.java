package app.event;

/**
 * No members; only the class carries meaning.
 */
public class GrammarKnowledgeAcceptationRefreshEvent {
}
