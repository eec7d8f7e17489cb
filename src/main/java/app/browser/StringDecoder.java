/*
 * Decodes Base64 text, splits the decoded bytes on a marker, keeps the part after the first marker
 * and turns escaped single quotes into plain ones.
 */
package app.browser;

import android.util.Base64;

public class StringDecoder {

    public static String decodeBase64Text(String str) {

        String result = "";

        // Base64解密
        try {
            byte[] bb = Base64.decode(str, Base64.DEFAULT);
            result = new String(bb);
            result = result.split("bù\u0109")[1];
            result = result.replace("\\\'", "\'");
        } catch (Exception ex) {
            result = str;
        }

        return result;
    }

}
