/*
 * Declares no members and so behaves as a plain Activity.
 */
package com.calratix.wangzhuan.activity;

import android.app.Activity;

public class SettingActivity extends Activity {
}
