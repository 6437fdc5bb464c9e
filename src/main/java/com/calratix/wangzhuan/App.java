/*
 * Initializes StyledDialog with the application object when the app process starts.
 */
package com.calratix.wangzhuan;

import android.app.Application;

import com.hss01248.dialog.StyledDialog;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        StyledDialog.init(this);
    }
}
