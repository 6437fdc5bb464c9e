// Stand-in for the dialog library's StyledDialog, which no registry here serves: only the members the app
// calls, a plain ProgressDialog over the activity the user is on. Written for this project.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.os.Bundle;

public class StyledDialog {
    private static Activity current;
    private static ProgressDialog loading;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) { current = activity; }
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            public void onActivityDestroyed(Activity activity) { if (current == activity) current = null; }
        });
    }

    public static ProgressDialog buildLoading(CharSequence text) {
        dismissLoading();
        loading = new ProgressDialog(current);
        loading.setMessage(text);
        loading.setCancelable(false);
        return loading;
    }

    public static void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
