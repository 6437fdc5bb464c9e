/*
 * With no members, it runs as a plain platform Activity.
 */
package com.calratix.wangzhuan.activity;

import android.app.Activity;

public class MyResumeActivity extends Activity {
}
