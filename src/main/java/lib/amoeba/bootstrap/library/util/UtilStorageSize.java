/*
 * Reports the free space on the data partition.
 */
package lib.amoeba.bootstrap.library.util;

import android.os.Environment;
import android.os.StatFs;

public class UtilStorageSize {
    /**
     * Free internal storage in MB.
     */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Long multiplication avoids int overflow, and integer division truncates. For example,
        // 1500000 blocks of 4096 bytes is 6144000000 bytes, which gives 5859 MB.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / (1024 * 1024);
    }
}
