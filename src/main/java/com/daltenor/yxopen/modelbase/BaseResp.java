/*
 * Holds the scope, error code and error text shared by every response, and copies them to and from
 * an Android Bundle under the three fixed keys below, so fromBundle recovers what toBundle wrote.
 */
package com.daltenor.yxopen.modelbase;

import android.os.Bundle;

/**
 * 基础响应
 */

public abstract  class BaseResp {

    public  String scope;
    public  int errCode;
    public  String errStr;

    public  interface KeyName{
        String RESP_SCOPE = "resp_scope";
        String RESP_ERRCODE = "resp_errCode";
        String RESP_ERRSTR = "resp_errStr";
    }

    public  void  fromBundle(Bundle bundle){
        scope = bundle.getString(KeyName.RESP_SCOPE);
        // Bundle.getInt returns 0 when the key is absent, so a bundle without an error code reads
        // back as 0.
        errCode = bundle.getInt(KeyName.RESP_ERRCODE);
        errStr = bundle.getString(KeyName.RESP_ERRSTR);
    }

    public void toBundle(Bundle bundle){
        bundle.putString(KeyName.RESP_SCOPE,scope);
        bundle.putInt(KeyName.RESP_ERRCODE,errCode);
        bundle.putString(KeyName.RESP_ERRSTR,errStr);
    }

}
