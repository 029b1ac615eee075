package com.qihoo.cleandroid.sdk.i.recyclebin;

/**
 * Stand-in for the 360 clean SDK's recycle-bin interface (not served): only the restore callback
 * type the project names.
 */
public interface IRecycleBin {
    interface IRestoreCallback {
    }
}
