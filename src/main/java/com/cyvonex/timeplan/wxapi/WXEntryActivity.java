package com.cyvonex.timeplan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Adds no code; all WeChat callback handling comes from the inherited activity.
 */
public class WXEntryActivity extends WXCallbackActivity {

}
