/*
 * Bridges this app and an external app for authorization. createYXAPI binds a Context and an app
 * id. sendReq launches the other app's authorization screen, passing that id, the caller's package
 * name, the scope and the state as extras. handleIntent later turns the returned Intent into a
 * SendAuth.Resp for the handler, and isYXAppInstalled checks that the target package exists.
 */
package com.daltenor.yxopen.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.daltenor.yxopen.modelbase.BaseReq;
import com.daltenor.yxopen.modelbase.BaseResp;
import com.daltenor.yxopen.modelbase.SendAuth;
import com.daltenor.yxopen.modelbase.YXConstants;

/**
 * 用于发起授权登录请求
 */

public class YXAPI {
    private static final String TAG = "com.daltenor.yxopen";
    private static final String YX_PACKAGE_NAME = "com.daltenor.mechat";
    private Context context;
    private String appId;

    /**
     * 私有的构造方法
     * @param context
     * @param appId
     */
    private  YXAPI(Context context,String appId){
        this.context = context;
        this.appId = appId;
    }

    /**
     * 创建方法
     * @param context
     * @param appId
     * @return
     */
    public  static YXAPI createYXAPI(Context context,String appId){
        Log.d(TAG,"createYXAPI");
        return  new YXAPI(context,appId);
    }

    /**
     * 发送授权请求
     * @param req
     */
    public  void sendReq(SendAuth.Req req){
        // Only the AUTHOR scope launches anything; a request with any other scope is silently
        // dropped.
        if(req.scope.equals(YXConstants.Scope.AUTHOR)){
            String className = "com.daltenor.mechat.ui.activity.setting.AuthorActivity";
            Intent intent = new Intent();
            intent.setClassName(YX_PACKAGE_NAME,className);
            intent.putExtra(BaseReq.KeyName.REQ_APPID,appId);
            intent.putExtra(BaseReq.KeyName.REQ_PACKAGE,context.getPackageName());
            intent.putExtra(BaseReq.KeyName.REQ_SCOPE,req.scope);
            // handleIntent reads the state back under the same key string, "req_state", via
            // SendAuth.Resp.KeyName.RESP_STATE.
            intent.putExtra(SendAuth.Req.KeyName.REQ_STATE,req.state);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }
    }

    /**
     * 当{@link SendAuth.Resp}过程发生时
     * @param intent
     * @param eventHandler
     */
    public  void handleIntent(Intent intent,IYXAPIEventHandler eventHandler){
        String resp_scope = intent.getStringExtra(BaseResp.KeyName.RESP_SCOPE);
        // A missing error-code extra yields -5, which the switch sends to the default branch,
        // replacing errStr with a fixed message.
        int resp_errCode = intent.getIntExtra(BaseResp.KeyName.RESP_ERRCODE,-5);
        String resp_errStr = intent.getStringExtra(BaseResp.KeyName.RESP_ERRSTR);
        // Intents whose scope is not AUTHOR, including ones with no scope extra, never reach the
        // handler.
        if(YXConstants.Scope.AUTHOR.equals(resp_scope)){
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.scope = resp_scope;
            resp.errCode = resp_errCode;
            resp.errStr = resp_errStr;
            resp.state = intent.getStringExtra(SendAuth.Resp.KeyName.RESP_STATE);
            // errCode 0 adds the authorization code and -4 keeps the sender's errStr. Any other
            // value, e.g. 1, overwrites errStr with a fixed message while errCode stays 1.
            switch (resp_errCode){
                case -4:
                    resp.errStr = intent.getStringExtra(BaseResp.KeyName.RESP_ERRSTR);
                    break;
                case 0:
                    resp.code = intent.getStringExtra(SendAuth.Resp.KeyName.RESP_CODE);
                    break;
                default:
                    resp.errStr = "未知错误";
                    break;
            }
            eventHandler.onResp(resp);
        }
    }

    /**
     * 判断一信是否安装
     * @return true 已安装 false 未安装
     */
    public  boolean isYXAppInstalled(){
        PackageInfo yxInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, leaving
            // yxInfo null and the result false.
            yxInfo = context.getPackageManager().getPackageInfo(YX_PACKAGE_NAME,0);
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();

        }
        return yxInfo!=null;
    }

}
