/*
 * Gates the app behind a device-bound registration. show first reads a stored expiry date from
 * config: a date now or past raises a non-cancelable expired dialog and stops, while a future one
 * toasts the formatted date. If a stored flag equals a fixed decoded value and a stored id equals
 * getUniqueId, it returns quietly; otherwise showRegister builds a dialog with a read-only,
 * selectable id field and a code input. hexDecode, getFinalDate and getFingerPrint derive day
 * counts, dates and six-hex-character digests from codes.
 */
package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.browser.StringDecoder;
import app.browser.installer.ApkInstaller;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class RegisterHelper {
    /**
     * When true, show skips both the expiry and stored-id checks and always opens the register
     * dialog, whose id field then holds a random 10-character string instead of the device id.
     */
    private static boolean isShowEveryTime = false;


    public static void show(Activity context, String name, String addUrl) {
        if (!isShowEveryTime) {
            String dateKey = StringDecoder.decodeBase64Text("");
            String dateS = ApkInstaller.getConfig(context, dateKey, "");
            Date date;
            // With no stored date the expiry check is skipped and control falls through to the
            // stored-id check.
            if (!dateS.equals("")) {
                // Parsed with the legacy Date(String) constructor, so the stored text must be in a
                // form that constructor accepts or it throws.
                date = new Date(ApkInstaller.getConfig(context, dateKey, ""));
                // compareTo returning 0 or less means the expiry is now or past; the return below
                // keeps the register dialog from opening on top of the expired one.
                if (date.compareTo(new Date()) <= 0) { // 过期
                    AlertDialog ad2 = new AlertDialog.Builder(context).create();
                    ad2.setMessage(StringDecoder.decodeBase64Text(""));
                    ad2.setTitle(StringDecoder.decodeBase64Text(""));
                    ad2.setCancelable(false);
                    ad2.setButton(AlertDialog.BUTTON_NEGATIVE, StringDecoder.decodeBase64Text(""), new ExpiredClickListener(context, name, addUrl));
                    ad2.show();
                    return;
                } else {
                    Toast.makeText(context, StringDecoder.decodeBase64Text("") + new SimpleDateFormat(StringDecoder.decodeBase64Text("")).format(new Date(ApkInstaller.getConfig(context, dateKey, ""))) + StringDecoder.decodeBase64Text(""), Toast.LENGTH_LONG).show();
                }
            }

            String hex = ApkInstaller.getConfig(context, StringDecoder.decodeBase64Text(""), "");
            // Both conditions must hold; a stored id copied from another device fails because
            // getUniqueId is recomputed from this device's settings and serial.
            if (hex.equals(StringDecoder.decodeBase64Text("")) && (ApkInstaller.getConfig(context, StringDecoder.decodeBase64Text(""), "")).equals(getUniqueId(context))) {
                return;
            }
        }
        showRegister(context, name, addUrl);
    }

    //弹出注册框
    static void showRegister(Activity context, String name, String addUrl) {
        AlertDialog ad;
        LinearLayout layout = new LinearLayout(context);
        TextView tips = new TextView(context);
        tips.setText(name + StringDecoder.decodeBase64Text(""));
        layout.addView(tips);
        tips = new TextView(context);
        tips.setText(StringDecoder.decodeBase64Text(""));
        layout.addView(tips);
        EditText edit = new EditText(context);
        // Device id normally, so the user can copy it; a random string only in show-every-time
        // mode.
        edit.setText(isShowEveryTime ? getRandomString(10) : getUniqueId(context));
        edit.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        //隐藏输入法并禁止用户输入
        edit.setInputType(InputType.TYPE_NULL);
        edit.setKeyListener(null);
        //启用文字选择功能
        edit.setTextIsSelectable(true);
        edit.setOnClickListener(new ClipboardClickListener(context, edit));
        layout.addView(edit);
        tips = new TextView(context);
        tips.setText(StringDecoder.decodeBase64Text(""));
        layout.addView(tips);
        EditText input = new EditText(context);
        input.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        layout.addView(input);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(10, 10, 10, 10);

        //弹出注册对话框
        ad = new AlertDialog.Builder(context).create();
        ad.setTitle(StringDecoder.decodeBase64Text(""));
        ad.setView(layout);
        // The positive listener receives the code input, the id field, the activity and addUrl.
        ad.setButton(AlertDialog.BUTTON_POSITIVE, StringDecoder.decodeBase64Text(""), new RegisterClickListener(input, context, edit, addUrl));
        ad.setButton(AlertDialog.BUTTON_NEGATIVE, StringDecoder.decodeBase64Text(""), new AlertDialogClickListener(context));
        // Not cancelable, so back-press and outside taps do not dismiss it.
        ad.setCancelable(false);
        ad.setOnKeyListener(new SearchKeyListener());
        ad.show();
    }


    // 返回值：-1 表示无法解析或校验失败；否则为解码得到的天数。
    public static int hexDecode(String hex) {
        int ret = -1;
        try {
            int num = Integer.parseInt(hex, 16);
            // Example: "45" parses to 69, 69 % 23 is 0, giving 3 days; "46" parses to 70 and gives
            // -1; non-hex text or a value beyond int range throws and also gives -1.
            if (num % 23 == 0) { // 23倍数校验
                ret = num / 23;
            }
        } catch (NumberFormatException e) {
        }

        return ret;
    }


    public static String getRandomString(int length) {

        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(9) yields 0 to 8, so only the first nine characters of the decoded alphabet
            // are ever picked, and that string needs at least nine characters.
            int num = random.nextInt(9);
            buffer = buffer.append(StringDecoder.decodeBase64Text("").charAt(num));
        }
        return buffer.toString();
    }


    public static Date getFinalDate(String s) {
        Date date = null;
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(StringDecoder.decodeBase64Text("")));
        // Adds the decoded day count to a fixed decoded base date; a rejected code adds -1,
        // landing one day before the base.
        cd.add(Calendar.DAY_OF_YEAR, hexDecode(s));
        date = cd.getTime();
        return date;
    }

    // 取指纹。
    public static String getFingerPrint(String pass, String hex) {
        String ret = null;
        try {
            // Digest of pass followed by hex, cut to its first six hex characters; if the
            // algorithm is unavailable the result is null.
            ret = getMD5Hex(pass + hex).substring(0, 6);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取字符串摘要的十六进制值
     */
    public static String getMD5Hex(String inputStr) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("");
        // getBytes uses the platform default charset, so non-ASCII input can digest differently
        // across devices.
        byte[] inputData = inputStr.getBytes();
        md.update(inputData);
        return convertByteToHex(md.digest());
    }

    /**
     * 字节数组转十六进制字符串
     */
    private static String convertByteToHex(byte[] byteArray) {
        // 转换为16进制
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < byteArray.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, e.g. byte
            // 0x0a becomes 0x10a, "10a", then "0a".
            result.append(Integer.toString((byteArray[i] & 0xff) + 0x100, 16).substring(1));
        }
        return result.toString();
    }

    // 取指纹。
    public static String getUniqueId(Context ctx) {
        String secureSetting = Settings.Secure.getString(ctx.getContentResolver(), StringDecoder.decodeBase64Text(""));

        String deviceId = Build.SERIAL;

        // The secure setting read by a decoded key is concatenated with the build serial; if
        // hashing fails the whole untruncated concatenation is returned.
        String ret = secureSetting + deviceId;
        try {
            ret = RegisterHelper.toMD5(ret).substring(0, 6);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 计算摘要并转为十六进制字符串
     */
    private static String toMD5(String content) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("").digest(content.getBytes());

        // 转换为16进制
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < hash.length; i++) {
            String hex1 = Integer.toHexString(0xff & hash[i]);
            // Pads single-digit bytes, e.g. 0x5 gives "5" and becomes "05", matching
            // convertByteToHex output.
            if (hex1.length() < 2) {
                hex.append(0);
            }
            hex.append(hex1);
        }

        return hex.toString();
    }
}
