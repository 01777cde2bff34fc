/*
 * Exchanges a login code for a token by fetching the token URL with the code appended. The fetch
 * runs on a background thread and only logs the reply.
 */
package com.rentebex.xggjw.network;

import com.rentebex.xggjw.Constants;
import com.rentebex.xggjw.utils.LogUtil;

import java.net.URL;
import java.util.Scanner;

public class NetWorkUtil {

    public static void getWxTokenCode(String code) {
        new Thread(() -> {
            try (Scanner in = new Scanner(new URL(Constants.wx_token_url + code).openStream())) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole response body as one string.
                LogUtil.d(in.useDelimiter("\\A").next());
            } catch (Exception e) {
                // Failures are logged and swallowed, so callers never learn the outcome.
                LogUtil.d(e.toString());
            }
        }).start();
    }
}
