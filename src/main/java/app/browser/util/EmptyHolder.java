/*
 * Package-private class with no state; its constructor does nothing.
 */
package app.browser.util;

class EmptyHolder {
    EmptyHolder() {
    }
}
