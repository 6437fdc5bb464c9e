package com.calratix.wangzhuan.activity;

import android.app.Activity;

public class LoginActivity extends Activity {
}
