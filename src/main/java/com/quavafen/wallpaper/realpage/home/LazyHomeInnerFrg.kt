/*
 * Shows a horizontal strip of category labels above a ViewPager2 with one page per category.
 * initView reads the category id and mode arguments, derives loadMode from them, and builds the
 * label list while it is still empty. initData observes the ViewModel's category LiveData and then
 * asks it to load categories with loadMode. Each emission refills the categories list in place,
 * marks the selected entry, refreshes the labels and rebuilds the pager. Tapping a label switches
 * the page, updates selectedIndex and sends tracking events.
 */
package com.quavafen.wallpaper.realpage.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.databinding.FragmentLazyHomeInnerBinding
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeInnerAdapter
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.quavafen.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.quavafen.wallpaper.utils.CategoryStats
import com.quavafen.wallpaper.utils.EventTracker
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment

class LazyHomeInnerFrg : AbstractFragment<FragmentLazyHomeInnerBinding>() {

    companion object {
        /**
         * The values go into a Bundle so they survive fragment recreation; initView reads them
         * back under the same keys, and mode defaults to 0.
         */
        fun newInstance(categoryId: Int, mode: Int = 0): LazyHomeInnerFrg {
            val fragment = LazyHomeInnerFrg()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(""), categoryId)
            bundle.putInt(StringDecoder.decode(""), mode)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var pagerAdapter: LazyHomeInnerAdapter? = null
    /**
     * Passed to both the label adapter and the pager adapter, and cleared and refilled rather than
     * reassigned.
     */
    var categories = arrayListOf<WallPaperCategoryBean>()
        private set
    var argCategoryId: Int? = null
        private set
    private var argMode = 0
    private var loadMode = 0
    private val viewModel: LazyHomeViewModel by viewModels()
    /**
     * When the category argument equals this value, loadMode becomes 2 and label taps report under
     * the first event pair.
     */
    var defaultPosition = 1
        private set
    var selectedIndex = 0
    private var labelAdapter: LazyLabelAdapter? = null
    var viewCache = mutableMapOf<Int, View>()

    override fun initView() {
        argCategoryId = arguments?.getInt(StringDecoder.decode(""))
        argMode = arguments?.getInt(StringDecoder.decode("")) ?: 0
        // With mode 0, categoryId 1 gives loadMode 2 and categoryId 5 gives 1; with mode 1, any id
        // gives 2. If there are no arguments, argCategoryId is null and only the mode decides.
        loadMode = if ((argCategoryId == defaultPosition) || argMode == 1) 2 else 1

        // Built before any data arrives, so it starts empty and is refreshed by the observer in
        // initData.
        initLabelList()
    }

    override fun initData() {

        // 订阅分类 ViewModel
        viewModel.classlfyLiveData?.observe(this, { list: List<WallPaperCategoryBean>? ->
            if (list != null) {
                categories.clear()
                categories.addAll(list)

                if (categories.size > 0) {
                    // Marks the entry at selectedIndex, which is 0 on the first load and the last
                    // tapped position on later reloads.
                    categories[selectedIndex].isSelect = true

                    // Only when the category argument equals compareValue are two categories
                    // looked up by name and their ids passed to CategoryStats. If a name appears
                    // more than once, the last match is the one kept.
                    if (argCategoryId != null
                        && argCategoryId == compareValue
                    ) {
                        for (index in categories.indices) {
                            if (StringDecoder.decode("") == categories[index].name) {
                                CategoryStats.setPrimaryCategoryId(categories[index].id)
                            } else if (StringDecoder.decode("") == categories[index].name) {
                                CategoryStats.setSecondaryCategoryId(categories[index].id)
                            }
                        }
                    }
                }

                labelAdapter?.notifyDataSetChanged()

                // A new pager adapter is created on every emission, so each reload rebuilds the
                // pages.
                setupPager()
            }
        })

        // 加载分类数据
        viewModel.loadCategories(loadMode)
    }

    private fun setupPager() {
        val displayType = argMode
        pagerAdapter = LazyHomeInnerAdapter(loadMode, categories, displayType, this)
        binding.vp2Container.adapter = pagerAdapter
        // Swiping is off, so the page changes only when a label tap calls setCurrentItem.
        binding.vp2Container.isUserInputEnabled = false
        // Keeps up to three pages on each side of the current one alive.
        binding.vp2Container.offscreenPageLimit = 3
    }


    // region label list
    private fun initLabelList() {
        if (labelAdapter == null) {
            labelAdapter = LazyLabelAdapter(requireContext(), categories)
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        val startPadding = resources.getDimensionPixelOffset(R.dimen.base_dp_16)
        val padding = resources.getDimensionPixelOffset(R.dimen.base_dp_8)
        val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first label gets the base_dp_16 leading inset; every label gets the
                // base_dp_8 gap on its right.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = startPadding
                }
                outRect.right = padding
            }
        }

        binding.childRv.layoutManager = layoutManager
        binding.childRv.addItemDecoration(decoration)
        binding.childRv.adapter = labelAdapter
        labelAdapter?.setOnLabelClickListener(object : LazyLabelAdapter.OnLabelClickListener {
            override fun onLabelClick(position: Int, bean: WallPaperCategoryBean) {
                binding.vp2Container.setCurrentItem(position)

                // Kept so that the next data emission marks this label as selected.
                selectedIndex = position

                // Fragments for the default category report under one event pair and all others
                // under another; either way trackLabelClick also runs, so each tap makes two
                // tracking calls.
                if (argCategoryId == defaultPosition) {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        categories[position].name
                    )
                } else {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        categories[position].name
                    )
                }

                EventTracker.trackLabelClick(categories[position].name)
            }
        })

        labelAdapter?.notifyDataSetChanged()
    }
    // endregion

    // region override
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentLazyHomeInnerBinding {
        return FragmentLazyHomeInnerBinding.inflate(inflater)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Views cached for the destroyed hierarchy are dropped here.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
    //endregion

    private var compareValue = 0
}
