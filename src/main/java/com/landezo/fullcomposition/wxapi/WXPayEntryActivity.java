/*
 * Receives payment callbacks from the WeChat Open SDK and turns each pay result code into a string
 * event on the default EventBus. The activity then closes. onCreate builds the API object with the
 * app id and hands it the launching intent. onNewIntent hands any later intent to the same object,
 * so both paths reach onReq or onResp on this instance.
 */
package com.landezo.fullcomposition.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.constants.Constants;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类的介绍：支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which relies on onCreate having run first on
     * this instance.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one rather than the
        // launching intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged; nothing else is done with them.
        Log.d(WXPayEntryActivity.class.getName(), "=========onPayFinish, onReq = " + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: WeChat pay response type
        if (resp.getType() == 5) {
            // Code 0 posts "0x0037". Code -2 posts "0x0039". Code -1 and every other code post
            // "0x0038", so errCode -3 falls to default and posts "0x0038".
            switch (resp.errCode){
                case  0://支付成功
                    EventBus.getDefault().post("0x0037");
                    try {
                        JSONObject jsonObject =  new JSONObject();
                        jsonObject.put("payresult",true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case -1://支付出错
                    try {
                        JSONObject jsonObject =  new JSONObject();
                        jsonObject.put("payresult",false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post("0x0038");
                    break;
                case -2://用户取消支付
                    try {
                        JSONObject jsonObject =  new JSONObject();
                        jsonObject.put("payresult",false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post("0x0039");
                    break;
                default://其他情况
                    try {
                        JSONObject jsonObject =  new JSONObject();
                        jsonObject.put("payresult",false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post("0x0038");
                    break;
            }
            // Reached only for pay-type responses; a response of any other type leaves the
            // activity open.
            this.finish();
        }
    }
}
