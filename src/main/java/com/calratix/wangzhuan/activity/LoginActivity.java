/*
 * Collects a user name and password, posts them as a URL-encoded form to the login URL on a
 * background thread, and hands the parsed JSON map back to the UI thread. login checks the input
 * and shows the progress dialog. post does the blocking network work and turns any exception into
 * null. onAnswer cancels that dialog, then either shows an error toast or stores the token and
 * opens MainActivity.
 */
package com.calratix.wangzhuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calratix.wangzhuan.R;
import com.calratix.wangzhuan.utils.ConstantsHelper;
import com.calratix.wangzhuan.utils.GsonUtils;
import com.calratix.wangzhuan.utils.PreferenceUtils;
import com.calratix.wangzhuan.utils.ProgressDialogUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public class LoginActivity extends Activity {
    private EditText et_name;
    private EditText et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_name = findViewById(R.id.et_name);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    private void login() {
        // the name is trimmed but the password is not, so spaces inside a password are sent as
        // typed, while a name of only spaces counts as empty.
        final String name = et_name.getText().toString().trim();
        final String password = et_password.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialogUtils.Show();
        // the request runs off the main thread because Android forbids network calls there; toasts
        // and startActivity must run on the UI thread, so the result goes back through
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> answer = post(name, password);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onAnswer(answer);
                    }
                });
            }
        }).start();
    }

    //answers null when the server can't be reached or says nothing readable
    private static Map<String, String> post(String name, String password) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ConstantsHelper.URL.LOGIN).openConnection();
            // the timeout covers only connecting; setDoOutput(true) makes the request a POST with
            // the form as its body.
            connection.setConnectTimeout(10000);
            connection.setDoOutput(true);
            String form = "name=" + URLEncoder.encode(name, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
            connection.getOutputStream().write(form.getBytes("UTF-8"));
            // a status of 400 or more is read from the error stream, so a server refusal such as
            // 401 still gets its JSON body parsed.
            boolean ok = connection.getResponseCode() < 400;
            Scanner body = new Scanner(ok ? connection.getInputStream() : connection.getErrorStream(), "UTF-8");
            // the "\\A" delimiter matches only the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw, which the catch turns into
            // null.
            return GsonUtils.gsonToMaps(body.useDelimiter("\\A").next());
        } catch (Exception e) {
            return null;
        }
    }

    private void onAnswer(Map<String, String> answer) {
        ProgressDialogUtils.Cancel();
        if (answer == null) {
            Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(answer.get("token"))) {
            Toast.makeText(this, answer.get("msg"), Toast.LENGTH_SHORT).show();
        } else {
            PreferenceUtils.setToken(this, answer.get("token"));
            // CLEAR_TOP drops any activities above an existing MainActivity in the task, and
            // finish takes the login screen off the back stack.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }
}
