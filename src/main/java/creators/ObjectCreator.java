/*
 * One no-argument factory method that returns a new untyped object.
 */
package creators;

/**
 * Makes a new instance of the type it was chosen for.
 */
public interface ObjectCreator {
    Object construct();
}
