/*
 * Keeps cached requests as files in an "AFRequestCache" directory under the app's files directory.
 * loadCachedRequests reads each file back into a RequestFactory and sets its checksum from the
 * file name. deleteCachedRequest removes a file by that same name. The class holds a single,
 * eagerly created instance.
 */
package app.ui;

import android.content.Context;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public final class AppsFlyerRequestCache {
    private static AppsFlyerRequestCache instance = new AppsFlyerRequestCache();

    public static AppsFlyerRequestCache getInstance() {
        return instance;
    }

    private AppsFlyerRequestCache() {
    }

    /**
     * Returns the same directory path that the load and delete methods build, without creating the
     * directory.
     */
    public static File getCacheFile(Context context) {
        File cacheListFile = new File(context.getFilesDir(), "AFRequestCache");
        return cacheListFile;
    }

    public final ArrayList loadCachedRequests(Context context) {
        ArrayList<RequestFactory> cache = new ArrayList();

        try {
            File cacheListFile = new File(context.getFilesDir(), "AFRequestCache");
            // If the directory does not exist yet, it is created and an empty list is returned.
            if (!cacheListFile.exists()) {
                cacheListFile.mkdir();
                return cache;
            } else {
                for (File f : cacheListFile.listFiles()) {
                    f.getName();

                    // A file that cannot be read yields null, and that null is still added to the
                    // list.
                    cache.add(readRequestFile(f));
                }

                return cache;
            }
        } catch (Exception e) {
            // Any failure while listing or reading returns the requests gathered up to that point.
            return cache;
        }
    }

    private static RequestFactory readRequestFile(File f) {
        try {
            FileReader fis = new FileReader(f);
            // The buffer's size is the file length in bytes, but the file is read as chars.
            char[] buffer = new char[(int)f.length()];
            fis.read(buffer);
            RequestFactory res = new RequestFactory(buffer);
            res.setChecksum(f.getName());
            fis.close();
            return res;
        } catch (Exception e) {
            return null;
        }
    }

    public final void deleteCachedRequest(String fileName, Context context) {
        File deleteFile = new File(context.getFilesDir(), "AFRequestCache");
        deleteFile = new File(deleteFile, fileName);
        if (deleteFile.exists()) {
            try {
                deleteFile.delete();
            } catch (Exception e) {
            }
        }

    }
}
