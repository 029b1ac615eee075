package com.xm.ark.debugtools.model.subitem;

/**
 * What every row of the debug page shows: its title.
 */
public interface IDebugModelItemSetting {
    String showTitle();
}
