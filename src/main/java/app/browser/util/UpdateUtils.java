/*
 * Starts the update check and supplies its helpers. show requests a decoded runtime permission on
 * API levels above Lollipop without waiting for the answer, then runs UpdateChecker on a new
 * thread. getStringContent downloads a URL as text, and getAppVersionCode reads this package's
 * version code.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import app.browser.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateUtils {

    public static void show(Activity context, String checkUrl, boolean isOpenEachTime) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            String requiredPermission = StringDecoder.decodeBase64Text("");
            int permission = ActivityCompat.checkSelfPermission(context, requiredPermission);

            // Request code 1; the check thread below starts whether or not the permission is
            // granted.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        context,
                        new String[]{StringDecoder.decodeBase64Text(""), requiredPermission},
                        1
                );
            }
        }
        new Thread(new UpdateChecker(isOpenEachTime, context, checkUrl)).start();
    }

    // 访问网络资源文本内容。
    public static String getStringContent(String url) {
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        String ret = "";
        try {
            URL uri = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) uri.openConnection();
            InputStream stream = connection.getInputStream();
            int len = 0;
            byte[] buf = new byte[1024];
            // Reads 1024-byte chunks until read returns -1 at end of stream.
            while ((len = stream.read(buf)) != -1) {
                outstream.write(buf, 0, len);
            }
            stream.close();
            connection.disconnect();
            // toString decodes the bytes with the platform default charset.
            ret = outstream.toString(); // 返回文本结果。
            // Exactly one character is removed when the text starts with the decoded marker,
            // regardless of the marker's length.
            if (ret.startsWith(StringDecoder.decodeBase64Text(""))) {
                // 去除开头的一个字符。
                ret = ret.substring(1);
            }
        } catch (Exception e) {
            // 出错时返回空串
        }
        return ret;
    }

    /**
     * to get app version code
     * 获取程序版本号
     */
    public static long getAppVersionCode(Context context) {
        // 初始化版本
        long versionCode = 0;

        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // The int versionCode field is widened to long; any lookup failure leaves 0.
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }

        return versionCode;
    }


}
