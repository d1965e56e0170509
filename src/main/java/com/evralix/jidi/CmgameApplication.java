/*
 * Loads the native library "megjb" when the application process is created.
 */
package com.evralix.jidi;

import android.app.Application;

/**
 * 应用程序
 */
public class CmgameApplication extends Application
{
    @Override
    public void onCreate()
    {
        // 加载动态库
        System.loadLibrary("megjb");
    }
}
