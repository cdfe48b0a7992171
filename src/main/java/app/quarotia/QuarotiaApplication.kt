/*
 * Runs once when the process starts. It publishes the application through the companion's instance
 * and gives ActivityResultHelper the application context. It also wraps the existing default
 * uncaught-exception handler in CrashLogHandler, logging at the start and the end.
 */
package app.quarotia

import android.app.Application
import app.quarotia.services.Logger
import app.quarotia.update.CrashLogHandler
import helper.ActivityResultHelper

class QuarotiaApplication : Application() {
    
    companion object {
        lateinit var instance: QuarotiaApplication
            private set
    }
    
    override fun onCreate() {
        super.onCreate()
        // Reading instance before this assignment throws UninitializedPropertyAccessException.
        instance = this
        
        // 初始化 Logger (已經是 object，自動初始化)
        Logger.info("Quarotia Application 啟動")
        
        ActivityResultHelper.appContext = applicationContext
        
        // 全域 Crash 處理
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(defaultHandler))
        
        Logger.success("Quarotia Application 初始化完成")
    }
}
