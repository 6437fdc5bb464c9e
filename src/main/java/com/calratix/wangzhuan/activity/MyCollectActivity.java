/*
 * Has no members of its own; it acts as a bare Activity.
 */
package com.calratix.wangzhuan.activity;

import android.app.Activity;

public class MyCollectActivity extends Activity {
}
