/*
 * Full-screen camera preview that tries to read a QR code from each preview frame. On the first
 * code read, it posts the text as an event tagged with BaseApplication.photoRequestCode and
 * closes. onCreate opens the camera and registers this activity for surface and frame callbacks.
 * The preview starts only once the surface exists, and onDestroy releases the camera. Frames
 * without a code are skipped, so scanning goes on until one decodes or the activity ends.
 */
package com.webapp.browser.camera.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.browser.BaseApplication;
import app.browser.utils.EventBusHelper;
import app.browser.utils.EventMessage;

/**
 * 扫描二维码: 预览帧中读出文字后发给浏览页并关闭。
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Opened in onCreate, then released and set to null in onDestroy.
     */
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
        camera = Camera.open();
        camera.setPreviewCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The preview display needs a live surface, which is why the preview starts here and
            // not in onCreate.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            // If the preview cannot be attached, the activity closes with no event sent.
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            // Reads only the luminance plane over the full frame: offset 0,0, crop equal to the
            // preview size, no mirroring. For a 640x480 preview this uses the first 307200 bytes
            // of data.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The decoded text goes to listeners through EventBusHelper, tagged with the code they
            // match on.
            EventBusHelper.sendEvent(new EventMessage<>(BaseApplication.photoRequestCode, result.getText()));
            finish();
        } catch (Exception e) {
            // 此帧没有二维码, 等下一帧
        }
    }

    @Override
    protected void onDestroy() {
        if (camera != null) {
            // The frame callback is cleared before stopping and releasing, so no frame reaches
            // onPreviewFrame for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
