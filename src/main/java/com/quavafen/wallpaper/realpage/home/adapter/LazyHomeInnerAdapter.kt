package com.quavafen.wallpaper.realpage.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.realpage.home.LazyHomeSecInnerFrg

/** One wallpaper grid page per category of the tab. */
class LazyHomeInnerAdapter(
    private val loadMode: Int,
    private val categories: List<WallPaperCategoryBean>,
    private val displayType: Int,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        return LazyHomeSecInnerFrg.newInstance(loadMode, category.id, displayType, category.name ?: "", position)
    }
}
