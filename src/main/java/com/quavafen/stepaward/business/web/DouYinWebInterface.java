package com.quavafen.stepaward.business.web;

import android.content.Context;

/** The JS methods that open Douyin ({@link BaseWebInterface#jumpDouYin}), for a page without a container. */
public class DouYinWebInterface extends BaseWebInterface {

    public DouYinWebInterface(Context context) {
        super(context, null, null);
    }
}
