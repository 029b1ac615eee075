/*
 * Immutable scan option; @Keep keeps it intact under code shrinking.
 */
package com.image.scanner.bean

import androidx.annotation.Keep

@Keep
data class ScanItem(val scanType: String, val title: String, val description: String, val icon: Int)
