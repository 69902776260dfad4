/*
 * Builds a RecyclerAdapter of strings that uses the platform simple_list_item_1 layout and
 * collects clicked items through its listener. It attaches the adapter to a RecyclerView and lays
 * that view out by hand. It then checks that a click on a row between replace and the next layout
 * is dropped, while a click after layout reaches the listener.
 */
package com.welmenix.yiyiyishu.common.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 通用适配器的点击：点到的项交给监听
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    //列表刚换了数据、还没重新布局时点到的项没有位置：不回调，也不崩溃；布局后照常回调
    @Test
    public void aTapWhileTheListIsReplacedIsIgnored() {
        final List<String> clicked = new ArrayList<>();
        RecyclerAdapter<String> adapter = new RecyclerAdapter<String>(new RecyclerAdapter.AdapterListenerImpl<String>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, String s) {
                clicked.add(s);
            }
        }) {
            @Override
            protected int getItemViewType(int position, String s) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected ViewHolder<String> onCreateViewHolder(View root, int viewType) {
                return new ViewHolder<String>(root) {
                    @Override
                    protected void onBind(String s) {
                    }
                };
            }
        };
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        adapter.add("一", "二");
        layout(list);

        // Until the next layout the old child views stay attached. The click that follows
        // therefore hits a holder without an adapter position, and it must neither call back nor
        // throw.
        adapter.replace(Collections.singletonList("三"));
        list.getChildAt(0).performClick();
        layout(list);
        list.getChildAt(0).performClick();

        // Only "三" is expected: the click before layout adds nothing, and the click after layout
        // adds the new item.
        assertEquals(Collections.singletonList("三"), clicked);
    }

    /**
     * RecyclerView creates and binds its child views only during layout, so without this call
     * getChildAt would return null. The exact 480 by 800 size gives the rows room to be laid out.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
