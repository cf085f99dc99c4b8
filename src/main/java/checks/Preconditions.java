/*
 * checkNotNull puts the name in the message, so name uri gives "uri must not be null".
 */
package checks;

public final class Preconditions {
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
