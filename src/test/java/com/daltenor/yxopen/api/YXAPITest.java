/*
 * Tests YXAPI under Robolectric in three ways: whether the messenger package counts as installed,
 * which activity and extras sendReq launches, and how handleIntent turns result extras into a
 * response. The api is bound to a test activity, so launched intents can be read back from that
 * activity's shadow. Response checks go through handle(), which clears the shared received field
 * before each call. A null result therefore means the handler was never invoked for that intent.
 */
package com.daltenor.yxopen.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.daltenor.yxopen.modelbase.BaseResp;
import com.daltenor.yxopen.modelbase.SendAuth;
import com.daltenor.yxopen.modelbase.YXConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YXAPITest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The app id given here is expected back as the req_appid extra of the launched intent.
     */
    private final YXAPI api = YXAPI.createYXAPI(activity, "app1");
    private BaseResp received;

    @Test
    public void isYXAppInstalledOnceMessengerIsInstalled() {
        // A fresh Robolectric package manager lists no such package, so detection must fail before
        // the shadow install.
        assertFalse(api.isYXAppInstalled());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.daltenor.mechat";
        shadowOf(activity.getPackageManager()).installPackage(info);
        assertTrue(api.isYXAppInstalled());
    }

    @Test
    public void sendReqStartsAuthorActivityForAuthorScopeOnly() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = YXConstants.Scope.AUTHOR;
        req.state = "s1";
        api.sendReq(req);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.daltenor.mechat", started.getComponent().getPackageName());
        assertEquals("com.daltenor.mechat.ui.activity.setting.AuthorActivity", started.getComponent().getClassName());
        assertEquals("app1", started.getStringExtra("req_appid"));
        assertEquals(activity.getPackageName(), started.getStringExtra("req_packageName"));
        assertEquals("author", started.getStringExtra("req_scope"));
        assertEquals("s1", started.getStringExtra("req_state"));
        // The launch is expected to carry the exclude-from-recents flag; masking with the flag is
        // nonzero only when it is set.
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        req.scope = "other";
        api.sendReq(req);
        // A scope other than author must start nothing, so no further intent is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void handleIntentHandsAuthorRespToHandler() {
        SendAuth.Resp ok = handle(answer("author", 0).putExtra("req_code", "c1").putExtra("req_state", "s1"));
        assertEquals(0, ok.errCode);
        assertEquals("c1", ok.code);
        assertEquals("s1", ok.state);
        // Error code -4 keeps the error text sent by the other app.
        assertEquals("denied", handle(answer("author", -4).putExtra("resp_errStr", "denied")).errStr);
        // For error code 2 the sent text "x" is expected to be replaced by a fixed message.
        assertEquals("未知错误", handle(answer("author", 2).putExtra("resp_errStr", "x")).errStr);
        // A non-author scope must not reach the handler, so received stays null.
        assertNull(handle(answer("other", 0)));
    }

    private Intent answer(String scope, int errCode) {
        return new Intent().putExtra("resp_scope", scope).putExtra("resp_errCode", errCode);
    }

    private SendAuth.Resp handle(Intent intent) {
        // Clearing first keeps a result from an earlier call from passing as this call's result.
        received = null;
        api.handleIntent(intent, resp -> received = resp);
        return (SendAuth.Resp) received;
    }
}
