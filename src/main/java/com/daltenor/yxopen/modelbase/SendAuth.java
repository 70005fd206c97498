/*
 * Groups the authorization request and response models. Each nested class calls its base Bundle
 * methods first and then handles its own fields, so a Bundle round trip carries the scope plus the
 * extra fields.
 */
package com.daltenor.yxopen.modelbase;

import android.os.Bundle;

/**
 * 发送授权请求字段
 */

public final class SendAuth {

    public  static  class Req extends BaseReq
    {
        public  interface KeyName{
            String REQ_STATE = "req_state";
        }

        public String state;

        public  Req(){}

        /**
         * The fromBundle called here is the overriding version, so both scope and state are
         * filled.
         */
        public Req(Bundle bundle){
            fromBundle(bundle);
        }

        public  void fromBundle(Bundle bundle){
            super.fromBundle(bundle);
            state = bundle.getString(KeyName.REQ_STATE);
        }

        public  void  toBundle(Bundle bundle){
            super.toBundle(bundle);
            bundle.putString(KeyName.REQ_STATE,state);
        }

    }
    
    public  static  class Resp extends BaseResp{

        public  interface KeyName{
            /**
             * Both keys use a req_ prefix, and RESP_STATE equals Req's REQ_STATE string, so the
             * state uses one key in both directions.
             */
            String RESP_CODE = "req_code";
            String RESP_STATE = "req_state";
        }

        public String code;
        public String state;

        public  Resp(){}
        public  Resp(Bundle bundle){
            fromBundle(bundle);
        }

        public void fromBundle(Bundle bundle){
            super.fromBundle(bundle);
            code = bundle.getString(KeyName.RESP_CODE);
            state =bundle.getString(KeyName.RESP_STATE);
        }

        public void toBundle(Bundle bundle){
            super.toBundle(bundle);
            bundle.putString(KeyName.RESP_CODE,code);
            bundle.putString(KeyName.RESP_STATE,state);
        }
    }

    private  SendAuth(){}
}
