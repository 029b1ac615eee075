/*
 * Holds one static Boolean LiveData shared across the process, independent of any ViewModel
 * instance or lifecycle.
 */
package com.quavafen.wallpaper.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FloatWindowMain extends ViewModel {

    /**
     * 悬浮窗对外通信
     */
    public static MutableLiveData<Boolean> liveVisible = new MutableLiveData<>();
}
