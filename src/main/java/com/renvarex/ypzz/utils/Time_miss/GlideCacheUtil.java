/*
 * getCacheSize walks Glide's photo cache directory, adds up the lengths of its files, and formats
 * the total in units of 1048576 bytes with up to two decimals. For example, 1310720 bytes gives
 * "1.25M". clearImageAllCache empties the memory cache on the calling thread and the disk cache on
 * a new thread.
 */
package com.renvarex.ypzz.utils.Time_miss;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/** Size of Glide's disk cache as text ("1.25M"), and clearing of its memory and disk caches. */
public class GlideCacheUtil {
    public String getCacheSize(Context context) {
        return new DecimalFormat("0.##").format(size(Glide.getPhotoCacheDir(context)) / 1048576.0) + "M";
    }

    private long size(File f) {
        // A null or missing path counts as 0. Directories recurse, and listFiles returning null
        // also counts as 0.
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long s = 0;
        File[] fs = f.listFiles();
        if (fs != null) for (File c : fs) s += size(c);
        return s;
    }

    public void clearImageAllCache(final Context context) {
        Glide.get(context).clearMemory();
        // Glide's clearDiskCache must not run on the main thread, so it gets its own thread. The
        // method returns before the disk is cleared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
