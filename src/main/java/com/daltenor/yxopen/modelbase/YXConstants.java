/*
 * Scope constants; YXAPI acts only on AUTHOR.
 */
package com.daltenor.yxopen.modelbase;

/**
 * 授权常量
 */

public interface YXConstants {

    interface Scope{
        String AUTHOR = "author";
    }
}
