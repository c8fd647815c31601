/*
 * Throws IllegalStateException with the message when the condition is false.
 */
package app.checks;

public class Preconditions {

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
