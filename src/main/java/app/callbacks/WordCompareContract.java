/*
 * Empty class with no members, state or behavior.
 */
package app.callbacks;

public class WordCompareContract {
}
