/*
 * A centered footer for a list that shows one of four states. Normal hides it, Loading shows a
 * spinner with loading text, and TheEnd and NetWorkError show a message alone. setState is the
 * only place the views change, and the constructor calls it, so a new footer starts hidden.
 */
package com.calratix.wangzhuan.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratix.wangzhuan.R;

//列表底部的加载状态
public class LoadingFooter extends LinearLayout {
    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state;
    private final View progress;
    private final TextView text;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.layout_loading_footer, this);
        progress = findViewById(R.id.loading_progress);
        text = findViewById(R.id.loading_text);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // Normal uses GONE so the footer takes no space; it sets no text, so the last message
        // stays until another state replaces it.
        setVisibility(state == State.Normal ? GONE : VISIBLE);
        progress.setVisibility(state == State.Loading ? VISIBLE : GONE);
        if (state == State.Loading) {
            text.setText(R.string.loading);
        } else if (state == State.TheEnd) {
            text.setText(R.string.the_end);
        } else if (state == State.NetWorkError) {
            text.setText(R.string.network_error);
        }
    }
}
