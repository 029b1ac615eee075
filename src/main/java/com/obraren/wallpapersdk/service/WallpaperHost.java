/*
 * Declares a host exposing its Context and accepting a mute toggle.
 */
package com.obraren.wallpapersdk.service;

import android.content.Context;

public interface WallpaperHost {

  void setMuted(boolean muted);

  Context getContext();

}
