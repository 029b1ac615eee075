package com.quavafen.stepaward.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信集成回调
 */

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {


}
