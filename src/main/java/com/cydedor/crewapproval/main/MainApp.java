/*
 * Application start-up. Stores the instance and installs CrashHandler as the default
 * uncaught-exception handler. Fills static holders (app context, inflater, preferences, input
 * method manager and display metrics) that other classes read. Prepares a log directory under
 * /sdcard/spaceon/<app name>/log/ for FileLogger before enabling Logger with the app name as its
 * tag.
 */
package com.cydedor.crewapproval.main;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.util.CrashHandler;
import com.cydedor.crewapproval.util.PrefsUtil;
import com.cydedor.navigator.util.DensityUtil;
import com.cydedor.navigator.util.InputMethodUtil;
import com.cydedor.log.FileLogger;
import com.cydedor.log.Logger;
import com.cydedor.util.AppContextHolder;

import java.io.File;

public class MainApp extends Application
{
    public static MainApp instance;
    
    @Override
    public void onCreate()
    {
        super.onCreate();
        
        instance = this;
        
        // Install the crash handler, keeping the previous default handler
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.context = this.getApplicationContext();
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        
        AppContextHolder.context = this;
        AppContextHolder.layoutInflater = LayoutInflater.from(this);
        
        // Mode 0 is Context.MODE_PRIVATE.
        PrefsUtil.preferences = getSharedPreferences("CrewApproval", 0);
        
        String appName = getString(R.string.app_name_en);
        String appLogPath = "/sdcard/spaceon/" + appName + "/";
        File file = new File(appLogPath);
        if (!file.exists())
        {
            file.mkdirs();
        }
        
        // The parent directory was created just above, so mkdir here only has to add the last
        // level; its result is not checked.
        file = new File(file, "log");
        file.mkdir();
        
        FileLogger fileLogger = FileLogger.getInstance();
        String logPath = "/sdcard/spaceon/" + appName + "/log/";
        fileLogger.context = this;
        fileLogger.logDirectory = logPath;
        File logDir = new File(fileLogger.logDirectory);
        // The directory is created only if it is missing; a failed mkdir only logs a debug
        // message, and logging is still enabled.
        if (!logDir.exists() && !logDir.mkdir())
        {
            Logger.logDebug("\u521b\u5efa\u5b58\u50a8\u8def\u5f84\u5931\u8d25");
        }
        Logger.enable();
        Logger.setTag(appName);
        
        InputMethodUtil.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        DensityUtil.displayMetrics = getResources().getDisplayMetrics();
    }
}
