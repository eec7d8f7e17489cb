/*
 * Event payload with an int code for subscribers to branch on and an optional data value; the
 * one-argument constructor leaves data null.
 */
package app.browser.utils;

public class EventMessage<T> {
    private final int code;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
