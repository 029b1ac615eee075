package com.xm.ark.base.services;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * When a module's end-of-play reward dialog shows by itself.
 */
public interface ISupportService {
    boolean needShowPlayEndDialog(AdModuleExcitationBean moduleBean);

    void recordLastAutoShowRewardDialogTime(String moduleName);
}
