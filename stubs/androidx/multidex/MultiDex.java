// Stand-in for androidx.multidex (not served here): the platform loads every dex itself (API 21+).
package androidx.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {
    }
}
