package com.quavafen.stepaward.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** A dialog fragment whose view is its binding; [initViews] then [initData] run once it is shown. */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    protected var binding: VB? = null

    abstract fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
        initData()
    }

    /** Drops views a subclass keeps between shows. */
    open fun clearViewCache() {
    }
}
