/*
 * Single-method callback taking an untyped result, used by JsBridge.openImage for one-shot
 * replies.
 */
package app.browser.webview;

public interface JsCallback {
    void call(Object obj);
}
