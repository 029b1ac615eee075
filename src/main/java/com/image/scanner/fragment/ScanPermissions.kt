/*
 * Lists the permissions the scan flow both checks and requests together.
 */
package com.image.scanner.fragment

import android.Manifest

object ScanPermissions {
    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
