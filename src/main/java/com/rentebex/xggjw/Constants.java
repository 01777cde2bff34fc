/*
 * Shared static state for the WeChat login flow: the API handle and the token-exchange URL prefix.
 */
package com.rentebex.xggjw;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {
    public static IWXAPI wx_api;
    /**
     * The authorization code is appended directly after this string, so it must end with code=.
     */
    public static String wx_token_url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&grant_type=authorization_code&code=";
}
