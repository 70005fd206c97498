package com.daltenor.yxopen.api;

import com.daltenor.yxopen.modelbase.BaseResp;

/**
 * 一信回调接口
 */

public interface IYXAPIEventHandler {

    /**
     *回调方法
     * @param resp
     */
    void onResp(BaseResp resp);
}
