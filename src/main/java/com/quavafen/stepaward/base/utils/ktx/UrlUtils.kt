/*
 * Appends text to a URL's query by parsing it with java.net.URI and rebuilding it from the old
 * scheme, authority, path and fragment; no separator is added, so "a=1" plus "&b=2" gives
 * "a=1&b=2".
 */
package com.quavafen.stepaward.base.utils.ktx

import android.text.TextUtils
import java.net.URI

/**
 * 把参数拼进url的query部分
 */
fun appendQuery(url: String?, appendQuery: String): String {
    // Null or empty url returns an empty string instead of reaching the URI constructor.
    if (TextUtils.isEmpty(url)) {
        return ""
    }

    //原来url
    val oldURI = URI(url)

    //原来url的query部分
    val oldQuery = oldURI.query

    //新的query
    val newQuery = if (oldQuery != null) {
        "$oldQuery$appendQuery"
    } else {
        // Without an existing query, the appended text becomes the whole query.
        appendQuery
    }

    //组合URI
    val newURI = URI(
            oldURI.scheme,
            oldURI.authority,
            oldURI.path,
            newQuery, oldURI.fragment
    )

    //得到最终的url
    var finalUrl = newURI.toString()

    return finalUrl
}
