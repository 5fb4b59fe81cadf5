/*
 * Abstract unit of work; each subclass supplies the single action that execute runs.
 */
package app.live;

public abstract class LiveTask {

	public abstract void execute();

}
