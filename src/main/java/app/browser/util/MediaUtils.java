/*
 * Requests camera and storage permissions and saves web images. A long press on the web view goes
 * to WebImageHandler, which sends the chosen image URL and format index back to saveBitmap;
 * fetching, decoding and writing then run on the shared thread pool, and the file path or error is
 * shown as a toast.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class MediaUtils {
    /**
     * Order matters: givePermissionSimple takes indexes 1 and 2 as the storage pair without the
     * camera.
     */
    private static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void givePermission(Activity activity) {
        PermissionUtils.requestPermisssions(activity, PERMISSIONS, 1);
    }

    public static void givePermissionSimple(Activity activity, boolean withCamera) {
        PermissionUtils.requestPermisssions(activity, withCamera ? PERMISSIONS : new String[]{PERMISSIONS[1], PERMISSIONS[2]}, 1);
    }

    public static void saveBitmap(Context context, WebView webView) {
        // Replaces any long-click listener already set on the web view.
        webView.setOnLongClickListener(new WebImageHandler(context, webView));
    }

    /** 在后台线程取图片并保存 (见save)。 */
    public static void saveBitmap(Context context, String url, int which) {
        ThreadPoolProvider.getThreadProxyPool().execute(() -> save(context, url, which));
    }

    /** 取图片 (网址或 data: 地址) 按 which 所选格式存到图片目录, 并提示文件路径或错误。 */
    private static void save(Context context, String url, int which) {
        try {
            Bitmap bitmap;
            // data: URLs carry the image inline, so everything after the first comma is
            // Base64-decoded instead of fetched.
            if (url.startsWith("data:")) {
                byte[] data = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } else {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            // The index follows the enum order JPEG, PNG, WEBP, matching the three choices
            // WebImageHandler lists, so which = 1 saves a PNG.
            Bitmap.CompressFormat format = Bitmap.CompressFormat.values()[which];
            File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
            // Named by the current time in milliseconds plus the lowercased format name, so a JPEG
            // becomes <millis>.jpeg.
            File file = new File(dir, System.currentTimeMillis() + "." + format.name().toLowerCase());
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 100 is the maximum; PNG ignores it as a lossless format.
                bitmap.compress(format, 100, out);
            }
            ToastUtils.showToast(context, file.getAbsolutePath());
        } catch (Exception e) {
            ToastUtils.showToast(context, String.valueOf(e.getMessage()));
        }
    }
}
