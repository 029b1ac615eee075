/*
 * Binds a list of ModularBean rows, picking a layout for each row from its item type code and
 * usually filling a nested RecyclerView inside that layout with the bean's innerList. Control runs
 * from the base adapter's convert into bindItem, which switches on the holder's view type and
 * calls exactly one bind method. Most bind methods set a layout manager, build a fresh inner
 * adapter, and route inner clicks to the single clickListener field as an (item, inner position)
 * pair. The item decorations are created lazily once and shared by every nested list of the same
 * kind, so spacing stays identical across rows.
 */
package com.obraren.toolmodularui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.tool.image.api.load
import com.obraren.toolmodularui.R
import com.obraren.toolmodularui.bean.ModularBean
import com.obraren.toolmodularui.bean.ModularInner
import com.obraren.toolmodularui.decoration.GridSpaceItemDecoration
import com.obraren.toolmodularui.decoration.LinearItemDecoration
import unnamed.ColorParser
import unnamed.ViewVisibility

/**
 * Modular UI Adapter
 */
class ModularUiAdapter(list: List<ModularBean>?) : BaseMultiItemQuickAdapter<ModularBean, BaseViewHolder>(list) {

    companion object {}

    /**
     * Registers each type code with its layout; the same codes must appear in bindItem's when,
     * since a code registered here with no branch there is inflated but left unbound.
     */
    init {
        // 标题
        addItemType(991, R.layout.item_title_one)

        // 1:1
        addItemType(961, R.layout.item_rv_1x1_transparent)
        // 962 reuses the layout of the 951 placeholder; only the bind method, which adds a rounded
        // background and a vertical inner list, makes them look different.
        addItemType(962, R.layout.item_rv_bg_white)

        // 大图BANNER
        addItemType(971, R.layout.item_list_banner_one)
        addItemType(981, R.layout.item_rv_banner)

        // 2:1
        addItemType(211, R.layout.item_rv_2x1_transparent)
        // 211 to 214 share one outer layout, so the look of these rows comes only from the inner
        // adapter and item layout chosen in bind2x1One to bind2x1Four.
        addItemType(212, R.layout.item_rv_2x1_transparent)
        addItemType(213, R.layout.item_rv_2x1_transparent)
        addItemType(214, R.layout.item_rv_2x1_transparent)

        // 3:1
        addItemType(311, R.layout.item_rv_3x1_bg_white)
        addItemType(312, R.layout.item_rv_3x1_transparent)
        addItemType(313, R.layout.item_rv_3x1_transparent)
        addItemType(314, R.layout.item_rv_3x1_transparent)

        // 4:1
        addItemType(411, R.layout.item_rv_4x4_bg_white)
        addItemType(412, R.layout.item_rv_4x4_transparent)

        // 占位符
        addItemType(951, R.layout.item_rv_bg_white)
    }

    /**
     * One decoration for all banner rows; SizeUtils.dp2px converts 16dp to pixels with the screen
     * density, for example 48px at density 3.
     */
    private val bannerDecoration by lazy {
        LinearItemDecoration(SizeUtils.dp2px(16f))
    }

    /**
     * The lazy delegate postpones reading mContext until the first 3-column bind, by which point
     * the base adapter has created view holders.
     */
    private val style3itemDecoration by lazy {
        GridSpaceItemDecoration.Builder(mContext)
            .setSpacing(SizeUtils.dp2px(10f))
            .build()
    }

    /**
     * Same 10dp spacing as the 3-column decoration, but a separate instance used only by the
     * 2-column rows.
     */
    private val style2itemDecoration by lazy {
        GridSpaceItemDecoration.Builder(mContext)
            .setSpacing(SizeUtils.dp2px(10f))
            .build()
    }

    /**
     * Gets the tapped inner item together with its position inside the nested list, not the outer
     * row's position; while null, inner taps are ignored.
     */
    private var clickListener: Function1<Pair<ModularInner, Int>, Unit>? = null

    /**
     * Inner click lambdas read this field when a tap happens, so a listener set or replaced after
     * binding still applies to rows already on screen.
     */
    fun setClickListener(block: Function1<Pair<ModularInner, Int>, Unit>) {
        this.clickListener = block
    }

    /**
     * Every row, whatever its type, goes through bindItem.
     */
    override fun convert(holder: BaseViewHolder?, item: ModularBean?) {
        bindItem(holder, item)
    }

    /**
     * 根据不同的类型构建Item
     */
    protected fun bindItem(holder: BaseViewHolder?, bean: ModularBean?) {
        // The base adapter's signature allows nulls; with either one missing the row keeps
        // whatever its views last showed.
        if (holder == null || bean == null) {
            return
        }
        // itemViewType is the code the holder's layout was inflated for, so the branch taken
        // always matches the registered layout; codes without a branch fall through and bind
        // nothing.
        when (holder.itemViewType) {
            // 标题
            991 -> bindTitle(holder, bean)

            // 1:1
            961 -> bind1x1One(holder, bean)
            // Unlike 961, this type paints the row color once as a rounded background on the list
            // itself instead of copying it into each inner item.
            962 -> bind1x1Two(holder, bean)

            // 大图BANNER
            971 -> processListBannerOne(holder, bean)
            // 971 shows fixed titles and two images with no inner list, while 981 scrolls its
            // inner items horizontally.
            981 -> bindBanner(holder, bean)

            // 2:1
            211 -> bind2x1One(holder, bean)
            212 -> bind2x1Two(holder, bean)
            213 -> bind2x1Three(holder, bean)
            214 -> bind2x1Four(holder, bean)

            // 3:1
            311 -> bind3x1One(holder, bean)
            312 -> bind3x1Two(holder, bean)
            313 -> bind3x1Three(holder, bean)
            314 -> bind3x1Four(holder, bean)

            // 4:1
            411 -> bind4x1Background(holder, bean)
            412 -> bind4x1(holder, bean)

            // 占位符
            951 -> bindPlaceholder(holder, bean)
        }
    }

    /**
     * 绑定占位符
     */
    private fun bindPlaceholder(holder: BaseViewHolder, bean: ModularBean) {
    }

    /**
     * 绑定标题+BANNER
     */
    private fun processListBannerOne(holder: BaseViewHolder, bean: ModularBean) {
        // Both text colors come from color strings on the bean, parsed through ColorParser on
        // every bind.
        holder.setText(R.id.item_tv_title_one, bean.titleOne)
            .setTextColor(R.id.item_tv_title_one, ColorParser.parse(bean.titleOneColor))
        holder.setText(R.id.item_tv_title_two, bean.titleTwo)
            .setTextColor(R.id.item_tv_title_two, ColorParser.parse(bean.titleTwoColor))

        val itemIv = holder.getView<ImageView>(R.id.item_iv)
        // While loading and after a failed load the image shows ic_default, so a recycled holder
        // does not keep the previous row's picture.
        itemIv.load {
            this.setUrl(bean.urlOne)
            this.setPlaceholder(R.drawable.ic_default)
            this.setErrorImage(R.drawable.ic_default)
        }

        val itemIvBanner = holder.getView<ImageView>(R.id.item_iv_banner)
        itemIvBanner.load {
            this.setUrl(bean.urlTwo)
            this.setPlaceholder(R.drawable.ic_default)
            this.setErrorImage(R.drawable.ic_default)
        }
    }

    /**
     * 绑定BANNER
     */
    private fun bindBanner(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        // The layout manager is replaced on every bind because a recycled holder may have been
        // bound to another bean.
        itemRv.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false))

        // A new adapter per bind means no inner data carries over from the holder's previous row;
        // it starts empty and stays empty if innerList is null.
        val adapter = ModularBannerAdapter(null)
        bean.innerList?.let { adapter.setNewData(it) }
        // Holders are recycled and rebound, so adding unconditionally would stack another 16dp
        // offset on each bind; the count check keeps at most one decoration, and none is added if
        // the list already has any other decoration.
        if (itemRv.getItemDecorationCount() == 0) {
            itemRv.addItemDecoration(bannerDecoration)
        }
        itemRv.setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Skips a null item so the listener only ever gets a ModularInner.
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定标题
     */
    private fun bindTitle(holder: BaseViewHolder, bean: ModularBean) {
        // This title reads textColor, whereas the 971 title reads titleOneColor for the same view
        // id.
        holder.setText(R.id.item_tv_title_one, bean.titleOne)
            .setTextColor(R.id.item_tv_title_one, ColorParser.parse(bean.textColor))
    }

    /**
     * 绑定1:1格式
     */
    private fun bind1x1One(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        itemRv.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        // Copies the row color into each inner item before the data reaches the inner adapter, so
        // the inner layout can paint it; the items are changed in place inside bean.innerList, so
        // the color stays on them after binding.
        for (modularInner in bean.innerList.orEmpty()) {
            modularInner.backgroundColor = bean.backgroundColor
        }
        val adapter = Modular1x1OneAdapter(R.layout.item_list_1x1_one, null)
        bean.innerList?.let { adapter.setNewData(it) }
        itemRv.setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定1:1格式
     */
    private fun bind1x1Two(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        // Paints the row color as a rounded background directly on the nested list, with the same
        // value passed for all four corners.
        ViewVisibility.setRoundBackground(itemRv, bean.backgroundColor, "10", "10", "10", "10")
        itemRv.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        val adapter = Modular1x1TwoAdapter(R.layout.item_list_1x1_two, null)
        bean.innerList?.let { adapter.setNewData(it) }
        itemRv.setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定2:1
     */
    private fun bind2x1One(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        for (modularInner in bean.innerList.orEmpty()) {
            modularInner.backgroundColor = bean.backgroundColor
        }
        // Two columns, so for example five inner items lay out as rows of 2, 2 and 1.
        itemRv.setLayoutManager(GridLayoutManager(mContext, 2))
        if (itemRv.getItemDecorationCount() == 0) {
            itemRv.addItemDecoration(style2itemDecoration)
        }
        val adapter = Modular2x1Adapter(R.layout.item_2x1_one, null)
        // Here the adapter is attached before its data is set, the reverse of some other binders;
        // either order ends with the items shown, because setNewData refreshes an adapter that is
        // already attached.
        itemRv.setAdapter(adapter)
        bean.innerList?.let { adapter.setNewData(it) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定2:1格式
     */
    private fun bind2x1Two(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        for (modularInner in bean.innerList.orEmpty()) {
            modularInner.backgroundColor = bean.backgroundColor
        }
        itemRv.setLayoutManager(GridLayoutManager(mContext, 2))
        if (itemRv.getItemDecorationCount() == 0) {
            itemRv.addItemDecoration(style2itemDecoration)
        }
        // Differs from bind2x1One only in the item layout given to the same Modular2x1Adapter
        // class.
        val adapter = Modular2x1Adapter(R.layout.item_2x1_two, null)
        itemRv.setAdapter(adapter)
        bean.innerList?.let { adapter.setNewData(it) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定2:1格式
     */
    private fun bind2x1Three(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        for (modularInner in bean.innerList.orEmpty()) {
            modularInner.backgroundColor = bean.backgroundColor
        }
        itemRv.setLayoutManager(GridLayoutManager(mContext, 2))
        if (itemRv.getItemDecorationCount() == 0) {
            itemRv.addItemDecoration(style2itemDecoration)
        }
        // Types 213 and 214 use their own adapter classes instead of Modular2x1Adapter with
        // another layout.
        val adapter = Modular2x1ThreeAdapter(R.layout.item_2x1_three, null)
        itemRv.setAdapter(adapter)
        bean.innerList?.let { adapter.setNewData(it) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定4
     */
    private fun bind2x1Four(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        for (modularInner in bean.innerList.orEmpty()) {
            modularInner.backgroundColor = bean.backgroundColor
        }
        itemRv.setLayoutManager(GridLayoutManager(mContext, 2))
        if (itemRv.getItemDecorationCount() == 0) {
            itemRv.addItemDecoration(style2itemDecoration)
        }
        val adapter = Modular2x1FourAdapter(R.layout.item_2x1_four, null)
        itemRv.setAdapter(adapter)
        bean.innerList?.let { adapter.setNewData(it) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定3:1
     */
    private fun bind3x1One(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        // This 3-column type relies on the rounded background and adds no spacing decoration or
        // per-item color.
        ViewVisibility.setRoundBackground(itemRv, bean.backgroundColor, "10", "10", "10", "10")
        // Three columns, so for example seven inner items lay out as rows of 3, 3 and 1.
        itemRv.setLayoutManager(GridLayoutManager(mContext, 3))
        val adapter = Modular3x1OneAdapter(R.layout.item_3x1_one, null)
        bean.innerList?.let { adapter.setNewData(it) }
        itemRv.setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定3:1格式
     */
    private fun bind3x1Two(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        for (modularInner in bean.innerList.orEmpty()) {
            modularInner.backgroundColor = bean.backgroundColor
        }
        itemRv.setLayoutManager(GridLayoutManager(mContext, 3))
        if (itemRv.getItemDecorationCount() == 0) {
            // Shares the single 3-column decoration with 313 and 314 rows.
            itemRv.addItemDecoration(style3itemDecoration)
        }
        val adapter = Modular3x1TwoAdapter(R.layout.item_3x1_two, null)
        bean.innerList?.let { adapter.setNewData(it) }
        itemRv.setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定3:1格式
     */
    private fun bind3x1Three(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        for (modularInner in bean.innerList.orEmpty()) {
            modularInner.backgroundColor = bean.backgroundColor
        }
        itemRv.setLayoutManager(GridLayoutManager(mContext, 3))
        if (itemRv.getItemDecorationCount() == 0) {
            itemRv.addItemDecoration(style3itemDecoration)
        }
        val adapter = Modular3x1ThreeAdapter(R.layout.item_3x1_three, null)
        bean.innerList?.let { adapter.setNewData(it) }
        itemRv.setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定3:1格式
     */
    private fun bind3x1Four(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        for (modularInner in bean.innerList.orEmpty()) {
            modularInner.backgroundColor = bean.backgroundColor
        }
        itemRv.setLayoutManager(GridLayoutManager(mContext, 3))
        if (itemRv.getItemDecorationCount() == 0) {
            itemRv.addItemDecoration(style3itemDecoration)
        }
        val adapter = Modular3x1FourAdapter(R.layout.item_3x1_four, null)
        bean.innerList?.let { adapter.setNewData(it) }
        itemRv.setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定4:1
     */
    private fun bind4x1Background(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        // Like 311 and 962, this type shows the row color as a rounded background on the nested
        // list.
        ViewVisibility.setRoundBackground(itemRv, bean.backgroundColor, "10", "10", "10", "10")
        // Four columns with no spacing decoration, so for example six items give rows of 4 and 2.
        itemRv.setLayoutManager(GridLayoutManager(mContext, 4))
        // This adapter takes no layout argument, unlike the 1x1, 2x1 and 3x1 inner adapters.
        val adapter = Modular4x1Adapter(null)
        itemRv.setAdapter(adapter)
        bean.innerList?.let { adapter.setNewData(it) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }

    /**
     * 绑定4:1
     */
    private fun bind4x1(holder: BaseViewHolder, bean: ModularBean) {
        val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
        // Same grid and inner adapter as bind4x1Background, minus the rounded background, so the
        // list keeps its layout's own background.
        itemRv.setLayoutManager(GridLayoutManager(mContext, 4))
        val adapter = Modular4x1Adapter(null)
        itemRv.setAdapter(adapter)
        bean.innerList?.let { adapter.setNewData(it) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && item is ModularInner) {
                clickListener?.invoke(item to position)
            }
        }
    }
}
