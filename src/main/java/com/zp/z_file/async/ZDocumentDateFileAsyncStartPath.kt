/*
 * A no-argument function holding an async object and path; invoking it reads position.
 */
package com.zp.z_file.async

private class ZDocumentDateFileAsyncStartPath(private val zFileAsync: ZDocumentDateFileAsync, private val filePath: String) :
    Function0<Unit> {
    override fun invoke() {
        zFileAsync.position
    }

}
