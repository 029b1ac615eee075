/*
 * Builds the list of internal and external storage roots the SDK may use, dropping roots it cannot
 * use. getStoragePaths computes the list once through scanStoragePaths, which probes each root by
 * creating and deleting a timestamp-named file. For a root that fails, it tries in turn a
 * cached-path lookup (which may run a command through CommandRunner and probe again),
 * document-based write access and a persisted permission. These fallbacks record in sourceType and
 * lastPath which check let a path through, and fileCache is opened for each lookup through
 * SessionHelper and released afterwards.
 */
package clear.sdk;

import android.content.Context;
import android.os.Environment;

import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;
import com.obraren.step_obraren.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.Logger2;

public class StoragePathFinder {

    private static final String TAG = "";


    protected Context appContext;

    public StoragePathFinder(Context context) {
        appContext = context;
    }

    public ArrayList<String> storagePaths = null;
    private ArrayList<String> writablePaths = null;

    private int sourceType = 0;
    private String lastPath = "";
    private String lastMatchedPath = "";

    private PathRecordStore fileCache = null;
    private boolean scanning = false;

    StorageProbe storageProbe = null;

    /**
     * The probe name is the current millisecond time; if a file of that name already exists,
     * success means it could be deleted. A newly created probe is deleted at once so nothing is
     * left behind.
     */
    private boolean canWriteDirectory(String path) {
        long ts = System.currentTimeMillis();
        File file = new UriFile(path + File.separator + ts);
        boolean result = false;
        if (file.exists()) {
            try {
                result = file.delete();
            } catch (Exception e) {}
        } else {
            try {
                result = file.createNewFile();
            } catch (IOException e) {}
            if (result) {
                file.delete();
            }
        }
        return result;
    }

    /**
     * Opens a cache only when none is held, then acquires it under TAG; releaseCache undoes this
     * and nulls the field, so each lookup reopens it.
     */
    private void initCache() {
        if (fileCache == null) {
            fileCache = new SessionHelper().open(appContext);
        }
        SessionHelper.acquire(fileCache, TAG);
    }

    private boolean isUsablePath(String path) {
        return StorageAccessUtils.hasPersistedPermission(appContext, path);
    }


    // Only the first line containing the filter is examined; null unless both fields are found there.
    private final static String[] findMatchingLines(String filter) {
        String lineText;
        BufferedReader br = null;
        try {
            FileReader rdr = new FileReader(StringDecoder.decode(""));
            br = new BufferedReader(rdr);
            while ((lineText = br.readLine()) != null) {
                if (lineText.contains(filter)) {
                    String[] result = new String[]{null, null};
                    // On the matching line, a field starting with the decoded prefix becomes
                    // result[0] and any other field containing the filter becomes result[1]; a
                    // later field of the same kind overwrites an earlier one.
                    String[] arr = lineText.split(StringDecoder.decode(""));
                    for (String str : arr) {
                        if (str.startsWith(StringDecoder.decode(""))) {
                            result[0] = str;
                        } else if (str.contains(filter)) {
                            result[1] = str;
                        }
                    }
                    if (result[0] != null && result[1] != null) {
                        return result;
                    }
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                br.close();
            } catch (Exception e) {}
        }

        return null;
    }

    /**
     * Needs CommandRunner to report itself available. The command list starts with a fixed entry,
     * and a second entry built from both matched fields joined by a space is added only when a
     * match is found. The run gets a 10-second limit, and true means only that a match was found
     * and the command was issued.
     */
    private boolean notifyStorageStatus(String extSDPart) {
        CommandRunner rootTool = new CommandRunner();
        if (rootTool.isAvailable()) {
            ArrayList<String> cmdList = new ArrayList<String>();
            String md = StringDecoder.decode("");
            cmdList.add(md);
            String[] match = findMatchingLines(StringDecoder.decode("") + extSDPart);
            if (match != null) {
                md = StringDecoder.decode("") + match[0] + " " + match[1];
                cmdList.add(md);
                String cmd0 = StringDecoder.decode("");
                rootTool.run(appContext, cmd0, cmdList, 10000L); // 10s
                return true;
            }
        }
        return false;
    }

    private boolean isPathAccessible(String path) {
        return DocumentFileOps.canWriteTo(appContext, path);
    }

    /**
     * Checks the cache first. On a miss it splits the path with a decoded separator, and when
     * there are at least two pieces the last piece is used as the partition name.
     */
    private boolean isPathCached(String path) {
        initCache();
        if (fileCache != null) {
            boolean result = false;
            try {
                result = fileCache.hasPath(path);
                if (!result) {
                    String[] split = path.split(StringDecoder.decode(""));
                    if (split.length > 1) {
                        String extSDPart = "" + split[split.length - 1];
                        // After the command is issued the path is probed again. If it is still
                        // unwritable, the cache is checked for the full path (sourceType 1) and
                        // then for a prefixed form of the partition name (sourceType 3, with that
                        // name kept in lastMatchedPath); sourceType 3 is set even if that last
                        // lookup misses.
                        if (notifyStorageStatus(extSDPart)) {
                            result = canWriteDirectory(path);
                            if (!result) {
                                result = fileCache.hasPath(path);
                                if (!result) {
                                    extSDPart = StringDecoder.decode("") + extSDPart;
                                    result = fileCache.hasPath(extSDPart);
                                    sourceType = 3;
                                    lastPath = path;
                                    lastMatchedPath = extSDPart;
                                } else {
                                    sourceType = 1;
                                    lastPath = path;
                                }
                            }
                        }
                    }
                } else {
                    sourceType = 1;
                    lastPath = path;
                }
            } catch (Exception e) {}
            // Reached after every lookup, including one that threw, so the acquire done by
            // initCache is always paired with a release.
            releaseCache();
            return result;
        }
        return false;
    }

    public void releaseCache() {
        SessionHelper.release(fileCache, TAG);
        fileCache = null;
        scanning = false;
    }

    /**
     * Walks from the end so that remove(i) does not shift entries still to be visited; with three
     * roots, removing index 2 leaves indices 0 and 1 in place. writablePaths is replaced on every
     * scan.
     */
    private synchronized ArrayList<String> scanStoragePaths() {
        ArrayList<String> paths = StorageDeviceUtils.getInternalAndExternalSDPath(appContext);
        writablePaths = new ArrayList<String>();
        if (paths != null && paths.size() != 0) {
            for (int i = paths.size() - 1; i >= 0; i--) {
                String path = paths.get(i);
                boolean removeFlag = false;
                boolean canWrite = canWriteDirectory(path);
                if (AppConfig.enabledFlag) {
                    Logger2.log(2, TAG,
                            StringDecoder.decode("") + path + StringDecoder.decode("") + canWrite + StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                // Writable roots are kept with no further checks. For any other root, each
                // fallback runs only if the earlier ones failed: a cache hit keeps it, document
                // write access keeps it with sourceType 4, and a persisted permission adds it to
                // writablePaths with sourceType 5.
                if (!canWrite) {
                    removeFlag = !isPathCached(path);
                    if (removeFlag) {
                        removeFlag = !isPathAccessible(path);
                        if (!removeFlag) {
                            lastPath = path;
                            sourceType = 4;
                        }
                    }
                    if (removeFlag) {
                        removeFlag = !isUsablePath(path);
                        if (!removeFlag) {
                            sourceType = 5;
                            if (writablePaths != null) {
                                writablePaths.add(path);
                            }
                        }
                    }
                    if (removeFlag) {
                        paths.remove(i);
                        Logger2.log(1, TAG, StringDecoder.decode("") + path, StringDecoder.decode(""));
                    } else if (sourceType == 5) {
                        paths.remove(i);
                        Logger2.log(1, TAG, StringDecoder.decode("") + path + StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }
        }

        return paths;
    }

    /**
     * The first call stores its result in storagePaths, even an empty list, so later calls skip
     * the scan. When the scan finds nothing and SdkConfig2.getPackageList is null or empty, the
     * external storage directory is added as the only entry.
     */
    public ArrayList<String> getStoragePaths() {
        if (storagePaths == null) {
            ArrayList<String> temp = scanStoragePaths();
            if (temp == null) {
                storagePaths = new ArrayList<String>(3);
            } else {
                storagePaths = new ArrayList<String>(temp);
            }
            if (storagePaths.size() > 0) {
                return storagePaths;
            }
            ArrayList<String> pathList = SdkConfig2.getPackageList();
            if (pathList != null && pathList.size() > 0) {
                // A non-empty package list returns storagePaths still empty and skips the external
                // storage fallback.
                return storagePaths;
            }
            try {
                storagePaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return storagePaths;
    }
}
