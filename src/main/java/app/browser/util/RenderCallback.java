/*
 * Callback given a canvas to draw on and a start time in milliseconds.
 */
package app.browser.util;

import android.graphics.Canvas;

/**
 * 渲染回调接口
 */
public interface RenderCallback {

    void onRender(Canvas canvas, long beginMillis);
}
