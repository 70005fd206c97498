/*
 * Base of the request models: it holds the scope and moves it in and out of a Bundle under
 * REQ_SCOPE, and subclasses extend fromBundle and toBundle with their own fields.
 */
package com.daltenor.yxopen.modelbase;

import android.os.Bundle;

/**
 * 基础请求
 */

public abstract  class BaseReq {

    public  String scope;

    public  interface KeyName{
        String REQ_APPID = "req_appid";
        String REQ_SCOPE = "req_scope";
        String REQ_PACKAGE = "req_packageName";
    }

    public  void  fromBundle(Bundle bundle){
        scope = bundle.getString(KeyName.REQ_SCOPE);
    }

    public void toBundle(Bundle bundle){
        bundle.putString(KeyName.REQ_SCOPE,scope);
    }
    
}
