package com.xm.ark.base.services;

import android.app.Application;

/**
 * The application the ad modules run in.
 */
public interface IModuleSceneAdService {
    Application getApplication();
}
