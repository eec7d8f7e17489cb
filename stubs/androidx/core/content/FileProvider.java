// Stand-in for androidx.core's FileProvider (not served here): gives a file's content:// address
// under the given authority, its path relative to the app's files folder.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        String root = context.getFilesDir().getAbsolutePath();
        String path = file.getAbsolutePath();
        if (!path.startsWith(root)) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        return new Uri.Builder().scheme("content").authority(authority).appendPath("files").appendEncodedPath(path.substring(root.length() + 1)).build();
    }
}
