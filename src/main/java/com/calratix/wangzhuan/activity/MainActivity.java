/*
 * Hosts a MyFragment as the whole content view, adding it only on a fresh start because a
 * recreated activity gets its fragment restored.
 */
package com.calratix.wangzhuan.activity;

import android.app.Activity;
import android.os.Bundle;

import com.calratix.wangzhuan.fragment.MyFragment;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commit();
        }
    }
}
