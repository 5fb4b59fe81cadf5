/*
 * Declares an empty public class that has no fields or methods.
 */
package app.di.component;

public class WalletModule2 {
}
