/*
 * Builds the "my" page and picks its header from the saved token: an empty token makes the header
 * row open the login screen, and a non-empty one shows a fixed avatar and name. setContentView
 * inflates the layout into the shared view field, and initUI then looks up the widgets in it. Five
 * text rows each start one activity no matter what the login state is. The token is read once,
 * when initUI runs.
 */
package com.calratix.wangzhuan.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratix.wangzhuan.R;
import com.calratix.wangzhuan.activity.AboutActivity;
import com.calratix.wangzhuan.activity.LoginActivity;
import com.calratix.wangzhuan.activity.MyCollectActivity;
import com.calratix.wangzhuan.activity.MyDeliverActivity;
import com.calratix.wangzhuan.activity.MyResumeActivity;
import com.calratix.wangzhuan.activity.SettingActivity;
import com.calratix.wangzhuan.utils.PreferenceUtils;

public class MyFragment extends BaseFragment {
    /**
     * Root of the inflated layout. setContentView sets it and initUI reads it, so initUI fails
     * with a NullPointerException if it runs first.
     */
    private View view;
    private ImageView img_touxiang;
    private TextView tv_name;
    private TextView tv_introduce;
    private TextView tv_my_resume;
    private TextView tv_my_deliver;
    private TextView tv_my_collect;
    private TextView tv_about;
    private TextView tv_setting;
    private RelativeLayout rl_login;
    /**
     * Inflates with a null parent, so the layout's root layout_* attributes are not applied here.
     * The returned view is the one initUI searches for widgets.
     */
    @Override
    public View setContentView() {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_my,null);
        return view;
    }

    /**
     * Depends on setContentView having run already, because every findViewById call goes through
     * the view field.
     */
    @Override
    public void initUI() {
        img_touxiang = view.findViewById(R.id.img_touxiang);
        tv_name = view.findViewById(R.id.tv_name);
        tv_introduce = view.findViewById(R.id.tv_introduce);
        tv_my_resume = view.findViewById(R.id.tv_my_resume);
        tv_my_deliver = view.findViewById(R.id.tv_my_deliver);
        tv_my_collect = view.findViewById(R.id.tv_my_collect);
        tv_about = view.findViewById(R.id.tv_about);
        tv_setting = view.findViewById(R.id.tv_setting);
        rl_login = view.findViewById(R.id.rl_login);
        // readToken returns "" when no token has been saved, so a fresh install goes down this
        // branch. Only here does rl_login get a listener that opens LoginActivity.
        if(TextUtils.isEmpty(PreferenceUtils.readToken(getContext()))){
            rl_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            });
        }else{
            // Logged-in branch. It leaves rl_login without a click listener and sets a fixed
            // avatar and display name instead of any value taken from the token.
            img_touxiang.setImageResource(R.mipmap.head);
            tv_name.setText("呵呵哒");
        }

        // This listener and the four below are set whatever the token is, so these entries work
        // even when no one is logged in.
        tv_my_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MyResumeActivity.class));
            }
        });
        tv_my_deliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MyDeliverActivity.class));
            }
        });
        tv_my_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MyCollectActivity.class));
            }
        });
        tv_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });
    }

    /**
     * Nothing is loaded here, so all of the page's state comes from initUI.
     */
    @Override
    public void initData() {

    }

}
