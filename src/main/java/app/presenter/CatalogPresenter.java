/*
 * Declares no methods and extends nothing, so it serves only as a type.
 */
package app.presenter;

public interface CatalogPresenter {
}
