/*
 * Checks that the entry activity exchanges a code for a token only when the user consents. The
 * test points the token URL at a local address, then searches Robolectric's captured logs for the
 * reply text.
 */
package com.rentebex.xggjw.wxapi;

import static org.junit.Assert.*;

import com.rentebex.xggjw.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void onlyConsentExchangesCodeForToken() throws Exception {
        // Requests go to a local port, with the response code appended after code=.
        Constants.wx_token_url = "http://127.0.0.1:8765/?code=";
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // A -4 response is a refusal: the activity must finish without a fetch.
        resp.errCode = -4;
        resp.code = "denied";
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
        resp.errCode = 0;
        resp.code = "granted";
        activity.onResp(resp);
        // The fetch runs on its own thread, so the test polls every 100 ms for up to about 10
        // seconds.
        for (int i = 0; i < 100 && !logged("token-granted"); i++) Thread.sleep(100);
        assertTrue(logged("token-granted"));
        // The denied code must never have produced a reply.
        assertFalse(logged("token-denied"));
    }

    private static boolean logged(String text) {
        // This is a substring match across every captured message, not an exact match.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }
}
