/*
 * Hosts a vertical RecyclerView whose adapter shows module beans supplied by a ModularViewModel.
 * On view creation it builds the view model, sets up the adapter with its empty, header and footer
 * views and click listeners, and asks for data. It then observes the module lists and the
 * navigation event. Clicks go to the view model, which may publish a link path that is handed to
 * LinkNavigator. Subclasses change behaviour by overriding the open hooks.
 */
package com.obraren.toolmodularui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obraren.toolmodularui.adapter.ModularUiAdapter
import com.obraren.toolmodularui.bean.ModularBean
import com.obraren.toolmodularui.bean.ModularInner
import com.obraren.toolmodularui.decoration.OverlapItemDecoration

import unnamed.LinkNavigator

/**
 * @desc 模块化入口界面
 */
open class ModularFragment : Fragment() {

    private var recyclerView: RecyclerView? = null

    var adapter: ModularUiAdapter? = null
        private set

    var viewModel: ModularViewModel? = null
        private set

    @SuppressLint("InflateParams")
    open fun getHeaderView(): View? {
        return null
    }

    open fun initView(view: View) {
        recyclerView = view.findViewById(R.id.modular_rv)

        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Starts with no data; the list arrives later through updateData.
        adapter = ModularUiAdapter(null)
        adapter?.also {
            it.setEmptyView(createEmptyView())

            val headerView = getHeaderView()
            headerView?.let { header ->
                it.addHeaderView(header)
            }

            overlayItemDecoration()

            val footerView = getFooterView()
            footerView?.let { footer ->
                it.addFooterView(footer)
            }

            // Header and footer are hidden while the empty view is shown, so an empty or failed
            // load displays only the retry layout.
            it.setHeaderFooterEmpty(false, false)
        }

        recyclerView?.adapter = adapter

        adapter?.setClickListener { pair: Pair<ModularInner, Int> ->
            viewModel?.onModuleClick(pair)
        }
        // Reacts only when the clicked view has the id item_layout_container and the item is a
        // ModularBean; other clicks are ignored.
        adapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularBean) {
                if (view.id == R.id.item_layout_container) {
                    viewModel?.onBeanClick(item)
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    open fun getFooterView(): View? {
        return null
    }

    @SuppressLint("InflateParams")
    open fun createEmptyView(): View? {
        with(LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null)) {
            // The retry control re-runs requestData, so a subclass override of requestData also
            // changes what retry does.
            findViewById<TextView>(R.id.empty_iv_retry)?.setOnClickListener { v ->
                requestData()
            }
            return this
        }
    }

    open fun requestData() {
        viewModel?.requestData()
    }

    open fun createViewModel(): ModularViewModel {
        return ModularViewModel()
    }

    @LayoutRes
    open fun getLayoutId() = R.layout.fragment_modular

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before requestData, which reaches the view model through a null-safe
        // call and would do nothing without it.
        viewModel = createViewModel()

        initView(view)
        requestData()

        // Both the module list and the tab list go through updateData, so whichever emits last
        // replaces what the adapter shows.
        viewModel?.modules?.observe(this) {
            updateData(it)
        }

        // Link paths published by onModuleClick or onBeanClick are opened here.
        viewModel?.navigationEvent?.observe(this) {
            LinkNavigator.navigate(it, requireContext())
        }

        viewModel?.tabModules?.observe(this) {
            updateData(it)
        }
    }

    /**
     * Adds the overlap decoration only when the RecyclerView has none, so later calls keep the
     * first height; without a RecyclerView nothing is added.
     */
    open fun overlayItemDecoration(overlapHeight: Int = 0) {
        if (recyclerView?.itemDecorationCount == 0) {
            recyclerView?.addItemDecoration(OverlapItemDecoration(overlapHeight))
        }
    }

    private fun updateData(list: MutableList<ModularBean>) {
        adapter?.setNewData(list)
    }
}
