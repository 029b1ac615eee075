package com.quavafen.wallpaper.realpage.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import unnamed.WallpaperRepository

/** The wallpaper categories of a home tab, from the server. */
class LazyHomeViewModel : ViewModel() {

    val classlfyLiveData: MutableLiveData<List<WallPaperCategoryBean>>? = MutableLiveData()

    private val repository = WallpaperRepository()

    /** mode 2 is the tab's own category list, 1 the general one. */
    fun loadCategories(mode: Int) {
        repository.loadCategories(mode, CategoryCallback(this))
    }

    private class CategoryCallback(private val model: LazyHomeViewModel) : IResponse<List<WallPaperCategoryBean>> {
        override fun onSuccess(data: List<WallPaperCategoryBean>?) {
            model.classlfyLiveData?.postValue(data ?: emptyList())
        }

        override fun onFailure(code: String?, message: String?) {
        }
    }
}
