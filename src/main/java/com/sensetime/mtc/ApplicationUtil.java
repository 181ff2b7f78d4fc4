package com.sensetime.mtc;

import android.app.Application;

/**
 * Holds the Application that the app hands over with init, so that library classes such as
 * MtcInitParams can reach system services.
 */
public class ApplicationUtil {
    /**
     * Null until init runs, so getApp returns null before then.
     */
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
