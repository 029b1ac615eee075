/*
 * Declares what a wallpaper page item must provide: binding a bean and position, reacting to being
 * bound or selected, exposing its data and type, muting, and page changes.
 */
package com.quavafen.wallpaper.realpage.details.view;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import unnamed.ActionTarget;

public interface WallpaperItemCallback {

    void bindData(WallPaperSourceBean.RecordsBean bean, int pos);

    void onItemBound(ActionTarget target, boolean fromReset, int position);

    int getWallpaperType();

    void onItemSelected(ActionTarget target, boolean fromReset);

    WallPaperSourceBean.RecordsBean getData();

    void setMute(boolean isMute);

    void onPageChanged();
}
