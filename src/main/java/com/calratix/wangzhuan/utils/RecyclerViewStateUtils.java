/*
 * Sets and reads the state of the loading footer at the end of a RecyclerView list. All three
 * methods act only when the list's adapter is a HeaderAndFooterRecyclerViewAdapter, and they treat
 * its footer as a LoadingFooter. Otherwise the setters do nothing and the getter reports Normal.
 */
package com.calratix.wangzhuan.utils;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calratix.wangzhuan.adapter.HeaderAndFooterRecyclerViewAdapter;
import com.calratix.wangzhuan.widget.LoadingFooter;

public class RecyclerViewStateUtils {
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, LoadingFooter.State state, View.OnClickListener errorListener) {
        // An absent or finishing activity is skipped, so no footer view is created for a screen
        // that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if(outerAdapter!=null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            //列表为空时不显示footer
            if(headerAndFooterAdapter.getInnerAdapter().getItemCount() < 1){
                return;
            }
            int footerViewCount = headerAndFooterAdapter.getFooterViewsCount();
            // An existing footer is reused, so repeated calls do not stack footers.
            if(footerViewCount>0){
                LoadingFooter footerView = (LoadingFooter)headerAndFooterAdapter.getFooterView();
                footerView.setState(state);
                // The error listener is attached only for NetWorkError; for other states, any
                // listener set earlier stays on the footer.
                if(state==LoadingFooter.State.NetWorkError){
                    footerView.setOnClickListener(errorListener);
                }
                // Scrolls to the last adapter position to bring the footer into view; with 10
                // items, one header and one footer the outer count is 12, so the target is
                // position 11.
                recyclerView.scrollToPosition(headerAndFooterAdapter.getItemCount()-1);
            }else{
                LoadingFooter footerView = new LoadingFooter(activity);
                footerView.setState(state);
                if(state==LoadingFooter.State.NetWorkError){
                    footerView.setOnClickListener(errorListener);
                }
                headerAndFooterAdapter.addFooterView(footerView);
                recyclerView.scrollToPosition(headerAndFooterAdapter.getItemCount()-1);
            }
        }
    }

    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if(outerAdapter!=null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            int footerViewCount = headerAndFooterAdapter.getFooterViewsCount();
            if(footerViewCount>0){
                LoadingFooter footerView = (LoadingFooter)headerAndFooterAdapter.getFooterView();
                return footerView.getState();
            }
        }
        // Normal is also returned when no footer has been added yet.
        return LoadingFooter.State.Normal;
    }

    /**
     * Unlike the activity overload, this one does not check an activity, does not create a footer
     * when none exists, and does not scroll.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if(outerAdapter!=null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            int footerViewCount = headerAndFooterAdapter.getFooterViewsCount();
            if(footerViewCount>0){
                LoadingFooter footerView = (LoadingFooter)headerAndFooterAdapter.getFooterView();
                footerView.setState(state);
            }
        }
    }

}
