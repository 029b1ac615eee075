/*
 * Shows one category's wallpaper records in a two-column staggered grid, fed by the LiveData of
 * WallPaperCommonViewModel. initView reads the category fields from the arguments and builds the
 * list and the refresh layout, and initData observes the records and asks for the first page.
 * Pull-to-refresh and load-more each set a pending flag before calling loadRecords. handleRecords
 * then clears that flag, ends the matching layout animation and appends the new page to the list
 * the adapter shares. A scroll listener pauses Glide while the grid moves and logs the scroll
 * direction, and EventBus delivers a ScrollEvent between onStart and onStop that jumps the grid to
 * the top.
 */
package com.quavafen.wallpaper.realpage.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.ScrollEvent
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.FragmentHomeSecInnerBinding
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeListAdapter
import com.quavafen.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.quavafen.wallpaper.utils.CategoryStats
import com.quavafen.wallpaper.utils.EventTracker
import com.quavafen.wallpaper.view.CusLoadMoreLayout
import com.quavafen.wallpaper.view.CusRefreshLayout
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.SettingEvent

/**
 * The binding type supplies the refreshLayout and recyclerView that every view method here uses.
 */
class LazyHomeSecInnerFrg : AbstractFragment<FragmentHomeSecInnerBinding>() {

    companion object {

        /**
         * Packs the five values into a Bundle under decoded keys, and initView reads them back
         * with matching getInt and getString calls. A key or type changed here must change there
         * too.
         */
        fun newInstance(
            sourceType: Int,
            categoryId: Int,
            groupId: Int,
            categoryName: String,
            position: Int
        ): LazyHomeSecInnerFrg {
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(""), sourceType)
                putInt(StringDecoder.decode(""), categoryId)
                putInt(StringDecoder.decode(""), groupId)
                putString(StringDecoder.decode(""), categoryName)
                putInt(StringDecoder.decode(""), position)
            }
            val frg = LazyHomeSecInnerFrg()
            frg.arguments = bundle
            return frg
        }
    }

    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    private var adapter: LazyHomeListAdapter? = null

    /**
     * This same list instance is handed to the adapter in initList, so handleRecords changes it in
     * place and must never reassign it.
     */
    private var records = arrayListOf<WallPaperSourceBean.RecordsBean>()
    private val viewModel by viewModels<WallPaperCommonViewModel>()

    /**
     * Holds only the dy of the latest onScrolled callback, not a running total. Its sign picks
     * which scroll event is tracked when scrolling stops.
     */
    var scrollDistance = 0
    var sourceType = 0
        private set
    var categoryId = 0
        private set
    private var groupId = 0
    private var categoryName = ""
    var position = 0
        private set
    /**
     * Fixed at 1 and passed to every loadRecords call.
     */
    private val sortMode = 1
    /**
     * Set true in initView, and getScrollEvent acts only while it is true.
     */
    private var scrollToTop: Boolean = false
    private var userVisible: Boolean = false
    /**
     * This and loadingMore are set just before a load and cleared by handleRecords when the next
     * result arrives.
     */
    private var refreshing: Boolean = false
    private var loadingMore: Boolean = false

    /**
     * Appends a page and notifies the adapter. For example, with 20 items shown and 20 arriving,
     * size is 20 and the range starts at 20 with count 20. After a refresh has cleared the list,
     * size is 0 and the whole adapter is notified instead. A null result only clears the flags and
     * finishes the animations.
     */
    private fun handleRecords(records: List<WallPaperSourceBean.RecordsBean>?) {
        if (refreshing) {
            // Clearing first makes a refresh replace the list instead of extending it.
            this.records.clear()
            adapter?.notifyDataSetChanged()
            refreshing = false
            binding.refreshLayout.finishRefresh()
        }
        if (loadingMore) {
            loadingMore = false
            binding.refreshLayout.finishLoadMore()
        }
        val addList: ArrayList<WallPaperSourceBean.RecordsBean> = ArrayList()
        records?.let {
            addList.addAll(it)
            val size = this.records.size
            // addAll returns false for an empty page, so an empty result triggers no notification.
            if (this.records.addAll(addList)) {
                if (size == 0) {
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyItemRangeChanged(size, addList.size)
                }
            }
        }

    }

    /**
     * Marks a load-more as pending, then asks for 20 records at the ViewModel's current page. The
     * result comes back through the observer set up in initData.
     */
    private fun loadMoreData(refreshLayout: RefreshLayout) {
        loadingMore = true
        viewModel.loadRecords(
            categoryId,
            viewModel.getPage(),
            20,
            sourceType,
            categoryName,
            sortMode
        )
    }

    /**
     * Same request as loadMoreData, but flagged as a refresh so handleRecords empties the list
     * before adding the result.
     */
    private fun refreshData(refreshLayout: RefreshLayout) {
        refreshing = true
        viewModel.loadRecords(
            categoryId,
            viewModel.getPage(),
            20,
            sourceType,
            categoryName,
            sortMode
        )
    }


    /**
     * Delivered on the main thread because it touches the RecyclerView, and only while the
     * fragment is registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getScrollEvent(scrollEvent: ScrollEvent) {
        if (scrollToTop) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed. The
     * first load then uses the fields initView read from the arguments.
     */
    override fun initData() {
        viewModel.getRecords().observe(viewLifecycleOwner) {
            handleRecords(it)
        }
        viewModel.loadRecords(
            categoryId,
            viewModel.getPage(),
            20,
            sourceType,
            categoryName,
            sortMode
        )

    }

    /**
     * The !! throws if arguments are null or the string is missing. A missing int key yields 0
     * rather than null, and position uses ?: 0 so a null bundle gives 0 there.
     */
    override fun initView() {
        sourceType = arguments?.getInt(StringDecoder.decode(""))!!
        categoryId = arguments?.getInt(StringDecoder.decode(""))!!
        groupId = arguments?.getInt(StringDecoder.decode(""))!!
        categoryName = arguments?.getString(StringDecoder.decode(""))!!
        position = arguments?.getInt(StringDecoder.decode("")) ?: 0
        scrollToTop = true
        initList()
        initRefreshLayout()
    }

    private fun initList() {
        // The adapter receives the shared records list, which keeps it in step with handleRecords.
        adapter = LazyHomeListAdapter(this, requireActivity(), records)
        // On a click, logs the tapped record's fields, stores the whole current list in
        // CategoryStats, then navigates with ARouter.
        adapter?.setOnItemClickListener(object : LazyHomeListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                EventTracker.trackItemClick(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    records[position].type,
                    records[position].categoryName,
                    records[position].id,
                    records[position].title
                )

                EventTracker.trackEvent(StringDecoder.decode(""))

                CategoryStats.updateRecords(records)

                // Passes categoryId as a string, the ViewModel's current page, the clicked index
                // and the fragment's own position. this@ is needed there because the click
                // parameter shadows the fragment's position. The last int is 21 when sourceType is
                // 1 and 22 otherwise.
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), categoryId.toString())
                    .withInt(StringDecoder.decode(""), viewModel.getPage())
                    .withInt(StringDecoder.decode(""), position)
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(
                        StringDecoder.decode(""),
                        sourceType
                    ).withInt(StringDecoder.decode(""), 1)
                    .withInt(StringDecoder.decode(""), this@LazyHomeSecInnerFrg.position)
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(StringDecoder.decode(""), if (sourceType == 1) 21 else 22)
                    .navigation()
            }
        })

        // Two vertical columns, so adapter positions 0 and 1 form the first row.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            val divider = requireContext().resources.getDimensionPixelSize(R.dimen.base_dp_12)
            val firstItemTopMarginDivider =
                requireContext().resources.getDimensionPixelSize(R.dimen.base_dp_12)
            // The first row gets firstItemTopMarginDivider on top and later rows get divider. Span
            // 0 gets a full left and a half right offset, span 1 the mirror image. With 12dp, the
            // outer edges get 12 and the gap between columns is 6+6=12.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val lp = view.layoutParams
                // Throws if the view has no layout params. The cast below assumes they come from
                // StaggeredGridLayoutManager.
                if (lp == null) {
                    throw NullPointerException(StringDecoder.decode(""))
                } else {
                    val manager = lp as StaggeredGridLayoutManager.LayoutParams
                    val spanIndex = manager.spanIndex
                    if (manager.viewAdapterPosition == 0 || manager.viewAdapterPosition == 1) {
                        outRect.top = firstItemTopMarginDivider
                    } else {
                        outRect.top = divider
                    }
                    if (spanIndex == 0) {
                        outRect.left = divider
                        outRect.right = divider / 2
                    } else {
                        outRect.right = divider
                        outRect.left = divider / 2
                    }
                }
            }
        })

        binding.recyclerView.adapter = adapter
        // Added here and removed in onDestroyView.
        binding.recyclerView.addOnScrollListener(scrollListener)

    }

    /**
     * Enables refresh, load-more and automatic load-more at the bottom, with custom header and
     * footer views. Both listeners route to the methods that set the pending flags.
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))
        binding.refreshLayout.setOnLoadMoreListener { layout -> loadMoreData(layout) }
        binding.refreshLayout.setOnRefreshListener { layout -> refreshData(layout) }
    }

    /**
     * When scrolling stops, resumes Glide, halts any remaining motion if the grid can't scroll
     * further down, and tracks the direction. Any other state pauses Glide so images don't load
     * mid-scroll.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollDistance = dy
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(this@LazyHomeSecInnerFrg).resumeRequests()

                if (!binding.recyclerView.canScrollVertically(1)) {
                    binding.recyclerView.stopScroll()
                }

                // A positive last dy logs one scroll label pair and a negative one the other. A
                // last dy of 0 logs nothing.
                if (scrollDistance > 0) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    EventTracker.trackScroll(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        sourceType
                    )
                } else if (scrollDistance < 0) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    EventTracker.trackScroll(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        sourceType
                    )
                }
            } else {
                Glide.with(this@LazyHomeSecInnerFrg).pauseRequests()
            }
        }
    }


    public override fun onBackPressed(): Boolean {
        return false
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    fun onSetting(event: SettingEvent?) {

    }

    /**
     * The isRegistered guard stops a repeated onStart from registering twice, which EventBus
     * rejects with an exception.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Pairs with the registration in onStart, so ScrollEvent and SettingEvent are not received
     * while stopped.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Inflates without the container, leaving attachment to the caller.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeSecInnerBinding {
        val binding = FragmentHomeSecInnerBinding.inflate(inflater)
        return binding
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Removes the listener added in initList before super.onDestroyView runs, then empties
     * viewCache.
     */
    override fun onDestroyView() {
        binding.recyclerView.removeOnScrollListener(scrollListener)

        super.onDestroyView()
        clearViewCache()

    }

    /**
     * Delegates to createBinding, so both base-class hooks produce the same binding type.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return createBinding(inflater, container)
    }

}
