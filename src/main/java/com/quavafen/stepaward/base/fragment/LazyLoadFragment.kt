/*
 * Base fragment over AbstractFragment that records when its view and its activity have been
 * created and requires subclasses to supply data-fetch and visibility callbacks. It keeps a map of
 * views keyed by Int and empties it in onDestroyView, so cached View references do not outlive the
 * view hierarchy they came from.
 */
package com.quavafen.stepaward.base.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.viewbinding.ViewBinding
import com.obraren.tool.base.fragment.AbstractFragment

abstract class LazyLoadFragment<T : ViewBinding> : AbstractFragment<T>() {

    private var viewCreated = false
    private var activityCreated = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    @Keep
    abstract fun lazyFetchData()

    @Keep
    abstract fun onInvisible()


    @Keep
    abstract fun onVisible()

    override fun onResume() {
        super.onResume()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // 视图缓存，在 onDestroyView 时清空
    var viewCache = mutableMapOf<Int, View>()
    /**
     * Public, so subclasses can also empty the cache before the view is destroyed.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
