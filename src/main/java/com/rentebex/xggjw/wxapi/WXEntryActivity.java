/*
 * Receives WeChat OpenSDK callbacks in an activity that WeChat starts. onCreate makes sure the
 * shared Constants.wx_api exists, then handleIntent dispatches the incoming intent to onReq or
 * onResp. A successful login authorization passes its code to NetWorkUtil.getWxTokenCode, and
 * every path through onResp ends by leaving the activity.
 */
package com.rentebex.xggjw.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rentebex.xggjw.Constants;
import com.rentebex.xggjw.network.NetWorkUtil;
import com.rentebex.xggjw.utils.LogUtil;

/**
 * 微信登录相关
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constants.wx_api is a shared static field, built and registered here only when nothing
        // earlier set it, so handleIntent below never runs on null.
        if(Constants.wx_api==null) {//如果主进程未初始化
            Constants.wx_api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
            Constants.wx_api.registerApp("YOUR_WX_APP_ID");//注册到微信
        }
        // Parses WeChat's intent and calls onReq or onResp on this handler.
        Constants.wx_api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.d("WXEntryActivity onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.d("WXEntryActivity onResp " + baseResp.getType());
        // The cast to SendAuth.Resp is made only for login authorization responses.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//授权登录
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {//用户同意
                Log.e("onResp", "用户微信授权登录成功");
                NetWorkUtil.getWxTokenCode(resp.code);
                finish();
            } else if(baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED){
                Log.e("onResp", "用户取消微信授权登录");
                finish();
            } else if(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Log.e("onResp", "用户拒绝微信授权登录 " + resp.state);
                finish();
            } else {
                Log.e("onResp", "微信授权登录失败");
                finish();
            }
        }else {
            Log.e("onResp", "微信授权登录失败");
        }
        // Runs for every response type, including the branch that never calls finish().
        onBackPressed();
    }
}
