/*
 * Lists mounted storage volumes by calling StorageManager and StorageVolume methods through
 * reflection, and derives the primary storage path from them. initReflection resolves the classes
 * and methods once per process; each volume query waits on it through the class lock and gets an
 * empty list if it failed. getVolumePaths maps the result of getStorageVolumes to paths, and
 * getPrimaryStoragePath scans it. Both paths can fill the shared primaryPath.
 */
package zenletra;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import zenletra.sdk.ReflectUtils2;

public class StorageVolumeHelper {

  private final static String TAG = AppEnv.isDebug() ? "StorageManagerReflects" : StorageVolumeHelper.class.getSimpleName();
  /**
   * 0 means the lookup has not been tried, 1 means it failed or is in progress, and 2 means all
   * required methods are resolved; once it leaves 0 it is never retried.
   */
  private static int reflectionState = 0;
  private static volatile Class<?> storageManagerClass = null;
  private static volatile Method getVolumeListMethod = null;
  private static volatile Method getVolumeStateMethod = null;
  private static volatile Class<?> storageVolumeClass = null;
  private static volatile Method getUuidMethod = null;
  private static volatile Method getPathMethod = null;
  private static volatile Method isEmulatedMethod = null;
  private static volatile Method isPrimaryMethod = null;
  private static volatile Method isRemovableMethod = null;
  /**
   * Optional: it may stay null, and descriptions then come from the uuid or path.
   */
  private static volatile Method getDescriptionMethod = null;
  /**
   * Filled from the first primary volume seen and never reset to null, so later calls reuse it.
   */
  private static String primaryPath = null;

  /**
   * Snapshot of one volume; lowerPath is path in US-locale lower case, and the three flags are
   * boxed because the reflective calls may return null.
   */
  public final static class StorageVolumeItem {
    public String path;
    public String lowerPath;
    public String description;
    public String uuid;
    public Boolean emulated;
    public Boolean primary;
    public Boolean removable;

    @Override
    public final String toString() {
      return new StringBuilder().append("StorageVolumeItem [mPath=(").append(path).append(") mDescription=(")
              .append(description).append(") mUuid=(").append(uuid).append(") mIsEmulated=(").append(
                      emulated).append(") mIsPrimary=(").append(primary).append(") mIsRemovable=(").append(
                              removable).append(") ]").toString();
    }
  }

  /**
   * Returns mounted volumes only. It keeps those with an empty uuid, plus those that are
   * removable, neither primary nor emulated, and not USB-like, and drops every other volume. Any
   * exception empties the whole list, so callers get all volumes or none.
   */
  public static List<StorageVolumeItem> getStorageVolumes(Context context) {
    synchronized (StorageVolumeHelper.class) {
      List<StorageVolumeItem> storageVolumeList = new ArrayList<StorageVolumeItem>();
      if (ensureReflectionReady()) {
        try {
          // The manager comes from the AppEnv application context; the context argument is only
          // passed to getDescription.
          Object sdManager = AppEnv.getContext().getSystemService(Context.STORAGE_SERVICE);
          if (sdManager == null) return storageVolumeList;
          boolean b = sdManager.getClass().equals(storageManagerClass);
          if (AppEnv.isDebug()) {
            String message = new StringBuilder().append("sdManager class name = (").append(sdManager.getClass()
                .getName()).append(") isEquals = (").append(b)
                    .append(")").toString();
          }
          Object[] objStorageVolumeList = (Object[]) ReflectUtils2.invokeMethod(getVolumeListMethod, sdManager,
              null);
          if (objStorageVolumeList != null && objStorageVolumeList.length > 0) {
            for (Object storageVolumeObj : objStorageVolumeList) {
              String path = (String) ReflectUtils2.invokeMethod(getPathMethod, storageVolumeObj, null);
              if (!TextUtils.isEmpty(path)) {
                // Volume state is requested from the manager by path; anything other than mounted,
                // null included, skips the volume.
                String state = (String) ReflectUtils2.invokeMethod(getVolumeStateMethod, sdManager, new Object[] { path });
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                  StorageVolumeItem storageVolume = new StorageVolumeItem();
                  storageVolume.path = path;
                  storageVolume.lowerPath = storageVolume.path.toLowerCase(Locale.US);
                  storageVolume.uuid = (String) ReflectUtils2.invokeMethod(getUuidMethod, storageVolumeObj, null);
                  storageVolume.emulated = (Boolean) ReflectUtils2.invokeMethod(isEmulatedMethod, storageVolumeObj,
                      null);
                  storageVolume.primary = (Boolean) ReflectUtils2.invokeMethod(isPrimaryMethod, storageVolumeObj, null);
                  storageVolume.removable = (Boolean) ReflectUtils2.invokeMethod(isRemovableMethod, storageVolumeObj,
                      null);
                  // The description defaults to the uuid and is replaced only in the two branches
                  // that keep the volume.
                  storageVolume.description = storageVolume.uuid;
                  // Volumes with any null flag are dropped here, so every returned item has a
                  // non-null primary, which getPrimaryStoragePath relies on when unboxing.
                  if (storageVolume.emulated != null && storageVolume.primary != null && storageVolume.removable != null) {
                    String internalDesc;
                    if (storageVolume.primary && primaryPath == null) {
                      primaryPath = storageVolume.path;
                    }
                    // An empty uuid marks an internal volume: a primary one gets uuid "primary"
                    // and its path as description, while a non-primary one keeps its empty uuid.
                    if (TextUtils.isEmpty(storageVolume.uuid)) {
                      internalDesc = "primary";
                      if (storageVolume.primary) {
                        storageVolume.uuid = internalDesc;
                      }
                      storageVolume.description = storageVolume.path;
                      storageVolumeList.add(storageVolume);
                      continue;
                    }
                    // Removable physical cards pass here; the system description, when available,
                    // replaces the uuid before the USB check.
                    if (!storageVolume.primary && storageVolume.removable && !storageVolume.emulated) {
                      if (getDescriptionMethod != null) {
                        storageVolume.description = (String) ReflectUtils2.invokeMethod(getDescriptionMethod, storageVolumeObj, context);
                      }
                      if (!isUsbVolume(storageVolume.path, storageVolume.description)) {
                        storageVolumeList.add(storageVolume);
                        continue;
                      }
                    }
                  }
                }
              }
            }
          }
        } catch (Throwable ex) {
          if (AppEnv.isDebug()) {
            String message = new StringBuilder().append("getStorageVolumeList Exception: ").append(ex).toString();
          }
          // Discards partial results, so a failure midway never returns a half-built list.
          storageVolumeList.clear();
        }
      }
      return storageVolumeList;
    }
  }

  /**
   * Keeps the order and filtering of getStorageVolumes, and is empty when reflection is
   * unavailable.
   */
  public static List<String> getVolumePaths(Context context) {
    List<String> paths = new ArrayList<String>();
    for (StorageVolumeItem item : getStorageVolumes(context)) {
      paths.add(item.path);
    }
    return paths;
  }

  private static boolean ensureReflectionReady() {
    synchronized (StorageVolumeHelper.class) {
      return initReflection();
    }
  }

  /**
   * Uses the cached path when set. Otherwise it takes the first primary volume from a fresh scan,
   * and falls back to "/storage/emulated/0" when the scan finds none or throws, so the result is
   * never empty.
   */
  public static String getPrimaryStoragePath() {
    String result;
    try {
      if (TextUtils.isEmpty(primaryPath)) {
        List<StorageVolumeItem> items = getStorageVolumes(AppEnv.getContext());
        Iterator<StorageVolumeItem> iterator = items.iterator();
        do {
          if (!iterator.hasNext()) break;
          StorageVolumeItem item = iterator.next();
          if (item.primary) {
            primaryPath = item.path;
            result = primaryPath;
            return result;
          }
        } while (true);
      }
    } catch (Exception e) {
    }
    if (TextUtils.isEmpty(primaryPath)) {
      primaryPath = "/storage/emulated/0";
    }
    result = primaryPath;
    return result;
  }

  /**
   * Case-insensitive substring test: "/storage/UsbOtg/sda1" lowers to contain "usbotg" and
   * matches, and a description containing "usb" matches too. An empty path gives false whatever
   * the description.
   */
  private static boolean isUsbVolume(String path, String description) {
    if (!TextUtils.isEmpty(path)) {
      String lowerPath = path.toLowerCase(Locale.US);
      String USB_TAGS[] = {
          "udisk", "usbotg", "disk1", "disk2", "disk3", "disk4", "usbdrivea", "usbdriveb", "usbdrivec",
          "usbdrived", "otg/", "usba", "usbdisk"
      };
      String[] tags = USB_TAGS;
      int tagCount = tags.length;
      for (int index = 0; index < tagCount; ++index) {
        String tag = tags[index];
        if (lowerPath.indexOf(tag) != -1) return true;
      }
      if (description != null && description.toLowerCase(Locale.US).indexOf("usb") != -1) return true;
    }
    return false;
  }

  /**
   * Resolves StorageVolume methods before StorageManager ones and requires API 19 or later. The
   * first missing required method ends the attempt with false, leaving the state at 1 for good.
   */
  private static boolean initReflection() {
    synchronized (StorageVolumeHelper.class) {
      if (reflectionState == 0) {
        reflectionState = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          storageVolumeClass = ReflectUtils2.getClassQuietly("android.os.storage.StorageVolume");
          if (storageVolumeClass != null) {
            // each lookup runs only if the previous one succeeded
            if ((getUuidMethod = ReflectUtils2.getMethodQuietly(storageVolumeClass, "getUuid",
                null)) == null
                || (getPathMethod = ReflectUtils2.getMethodQuietly(storageVolumeClass, "getPath",
                null)) == null
                || (isEmulatedMethod = ReflectUtils2.getMethodQuietly(storageVolumeClass, "isEmulated",
                null)) == null
                || (isPrimaryMethod = ReflectUtils2.getMethodQuietly(storageVolumeClass, "isPrimary",
                null)) == null
                || (isRemovableMethod = ReflectUtils2.getMethodQuietly(storageVolumeClass,
                "isRemovable", null)) == null) {
              AppEnv.isDebug();
              return false;
            }
            // Looked up after the required methods; a missing getDescription does not fail
            // initialization.
            getDescriptionMethod = ReflectUtils2.getMethodQuietly(storageVolumeClass, "getDescription",
                new Class[] {
                    Context.class
                });
            if (getDescriptionMethod == null)
              AppEnv.isDebug();
          } else {
            AppEnv.isDebug();
            return false;
          }
          storageManagerClass = ReflectUtils2.getClassQuietly("android.os.storage.StorageManager");
          if (storageManagerClass != null) {
            if ((getVolumeListMethod = ReflectUtils2.getMethodQuietly(storageManagerClass, "getVolumeList",
                null)) == null
                || (getVolumeStateMethod = ReflectUtils2.getMethodQuietly(storageManagerClass,
                "getVolumeState", new Class[] {
                    String.class
                })) == null) {
              AppEnv.isDebug();
              return false;
            }
            // Set only after every required method of both classes has been resolved.
            reflectionState = 2;
          } else {
            AppEnv.isDebug();
            return false;
          }
        } else {
          AppEnv.isDebug();
          return false;
        }
      }
      // Later calls skip the block and return true only if an earlier attempt reached state 2.
      if (reflectionState == 2) return true;
    }
    return false;
  }
}
