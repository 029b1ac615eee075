/*
 * A no-argument function holding an async object and filter array; invoking it reads totalCount.
 */
package com.zp.z_file.async

private class ZDocumentDateFileAsyncStartFilter(private val zFileAsync: ZDocumentDateFileAsync, private val filterArray: Array<String>) :
    Function0<Unit> {
    override fun invoke() {
        zFileAsync.totalCount
    }

}
