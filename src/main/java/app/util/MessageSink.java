/*
 * Receiver of a text message passed to send.
 */
package app.util;

public interface MessageSink {
    void send(String message);
}
