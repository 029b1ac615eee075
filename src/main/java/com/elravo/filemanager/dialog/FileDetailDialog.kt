/*
 * Fragment dialog bound to DialogFileDetailBinding; it inflates the binding and leaves view and
 * data setup empty.
 */
package com.elravo.filemanager.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elravo.filemanager.databinding.DialogFileDetailBinding
import com.quavafen.stepaward.base.dialog.BaseFragmentDialog

class FileDetailDialog : BaseFragmentDialog<DialogFileDetailBinding>() {
    companion object {}


    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFileDetailBinding {
        // Passing false keeps the inflated root detached from container.
        return DialogFileDetailBinding.inflate(layoutInflater,container,false)
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the view cache once the view is destroyed, so the map keeps no references to the
        // old hierarchy.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    
}
