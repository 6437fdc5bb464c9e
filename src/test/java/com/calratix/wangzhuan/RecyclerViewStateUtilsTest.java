/*
 * Tests RecyclerViewStateUtils on a list whose adapter wraps a plain item adapter in
 * HeaderAndFooterRecyclerViewAdapter. It checks that setting a state adds one LoadingFooter after
 * the items and that later calls update that same footer. It also checks that the retry listener
 * is attached, and that no footer is added for an empty list or a finishing activity.
 */
package com.calratix.wangzhuan;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calratix.wangzhuan.adapter.HeaderAndFooterRecyclerViewAdapter;
import com.calratix.wangzhuan.widget.LoadingFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calratix.wangzhuan.utils.RecyclerViewStateUtils.*;
import static com.calratix.wangzhuan.widget.LoadingFooter.State.*;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewStateUtilsTest {
    static class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Changing count does not notify by itself; tests call a notify method or attach the
         * adapter afterwards.
         */
        int count;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * JUnit creates a new instance per test, so each test gets a fresh activity, adapter and list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Items items = new Items();
    private final HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(items);
    private final RecyclerView list = new RecyclerView(activity);

    private void layOut() {
        // An exact 1000 by 1000 pass makes RecyclerView create its child views so getChildAt can
        // see them.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1000, 1000);
    }

    private void showList(int count) {
        // count is set before setAdapter so the list reads it when the adapter is attached.
        items.count = count;
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    @Test
    public void footerFollowsItemsAndKeepsItsState() {
        showList(3);
        setFooterViewState(activity, list, Loading, null);
        layOut();
        // The three item views come first, so index 3 is the footer.
        LoadingFooter footer = (LoadingFooter) list.getChildAt(3);
        assertEquals(4, list.getChildCount());
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(Loading, getFooterViewState(list));

        setFooterViewState(activity, list, TheEnd, null);
        assertEquals(TheEnd, footer.getState());
        final boolean[] retried = {false};
        setFooterViewState(activity, list, NetWorkError, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retried[0] = true;
            }
        });
        footer.performClick();
        assertTrue(retried[0]);
        assertEquals(1, adapter.getFooterViewsCount());

        // The two-argument form sets Normal, which hides the footer but keeps it as a child.
        setFooterViewState(list, Normal);
        assertEquals(Normal, getFooterViewState(list));
        assertEquals(View.GONE, footer.getVisibility());

        items.count = 5;
        // The wrapper forwards this insert at positions 3 and 4, ahead of the footer, which moves
        // to index 5 after layout.
        items.notifyItemRangeInserted(3, 2);
        assertTrue(list.hasPendingAdapterUpdates());
        layOut();
        assertEquals(footer, list.getChildAt(5));
    }

    @Test
    public void noFooterForEmptyListOrFinishingActivity() {
        showList(0);
        setFooterViewState(activity, list, Loading, null);
        assertEquals(0, adapter.getFooterViewsCount());
        assertEquals(Normal, getFooterViewState(list));

        items.count = 2;
        // Even with items present, a finishing activity gets no footer.
        activity.finish();
        setFooterViewState(activity, list, Loading, null);
        assertEquals(0, adapter.getFooterViewsCount());
    }
}
