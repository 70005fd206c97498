/*
 * Checks that SendAuth requests and responses survive being written with toBundle and rebuilt with
 * the Bundle constructor. It then hands the response bundle to YXAPI.handleIntent as intent extras
 * and checks the values the handler receives. This ties the keys written by toBundle to the keys
 * handleIntent reads.
 */
package com.daltenor.yxopen.modelbase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.daltenor.yxopen.api.YXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendAuthTest {
    /**
     * Set only inside the handler lambda, so it stays null if handleIntent never calls back.
     */
    private SendAuth.Resp handled;

    @Test
    public void reqAndRespComeBackWholeThroughBundle() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = YXConstants.Scope.AUTHOR;
        req.state = "s1";
        Bundle reqBundle = new Bundle();
        req.toBundle(reqBundle);
        SendAuth.Req reqBack = new SendAuth.Req(reqBundle);
        assertEquals("author", reqBack.scope);
        assertEquals("s1", reqBack.state);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.scope = YXConstants.Scope.AUTHOR;
        // A nonzero code is used so the round trip cannot pass on getInt's default of 0.
        resp.errCode = -4;
        resp.errStr = "denied";
        resp.code = "c1";
        resp.state = "s2";
        Bundle respBundle = new Bundle();
        resp.toBundle(respBundle);
        SendAuth.Resp respBack = new SendAuth.Resp(respBundle);
        assertEquals("author", respBack.scope);
        assertEquals(-4, respBack.errCode);
        assertEquals("denied", respBack.errStr);
        assertEquals("c1", respBack.code);
        assertEquals("s2", respBack.state);

        // The extras are exactly the keys toBundle wrote, so any key mismatch shows up as wrong
        // handled values.
        YXAPI.createYXAPI(RuntimeEnvironment.getApplication(), "app1")
                .handleIntent(new Intent().putExtras(respBundle), r -> handled = (SendAuth.Resp) r);
        assertEquals("author", handled.scope);
        assertEquals(-4, handled.errCode);
        assertEquals("denied", handled.errStr);
        assertEquals("s2", handled.state);
    }
}
