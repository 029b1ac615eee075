/*
 * An EglSurface whose window surface EglCore creates from a SurfaceTexture; release runs the base
 * release, then frees the held Surface only if isHoldSurface is set.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * Texture EGL surface.
 */
open class EglTextureSurface : EglSurface {
    private var surface: Surface? = null
    private var isHoldSurface = false

    constructor(eglCore: EglCore, surfaceTexture: SurfaceTexture) : super(eglCore, eglCore.createWindowSurface(surfaceTexture)) {}

    override fun release() {
        super.release()
        if (isHoldSurface) {
            surface?.release()
            surface = null
        }
    }
}
