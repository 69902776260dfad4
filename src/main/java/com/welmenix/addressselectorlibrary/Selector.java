/*
 * Builds a cascading picker: a row of tabs, one per level, above a ListView that lists the current
 * level's items. Picking an item records it in selected, clears every deeper level, moves tabIndex
 * down one level and asks the DataProvider for that level, keyed by the picked item's ID. The
 * answer arrives through a receiver that ignores it if the user has since switched level or
 * changed the parent pick. When the last level is picked, or a level comes back null or empty, the
 * non-null picks go to the SelectedListener in level order. Set the listener before the provider,
 * because setDataProvider sends the first request at once.
 */
package com.welmenix.addressselectorlibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.yiyiyishu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐级选择器（省 -> 市 -> 区）：每一级的数据向 DataProvider 请求
 * provideData(当前级别, 上一级所选项的 ID, 接收者)；选完最后一级（或下一级没有数据）时回调 SelectedListener
 */
public class Selector {

    /**
     * Number of levels; it sizes tabs, allDatas and selected, and every loop runs over 0..deep-1.
     */
    private final int deep;
    private final View view;
    private final LinearLayout layoutTab;
    private final View progressBar;
    private final ListView listView;
    private final TextView[] tabs;
    //每一级的数据与所选项
    private final List<ISelectAble>[] allDatas;
    /**
     * selected[i] is null while level i has no pick; each new pick nulls every entry below it, so
     * the array only ever holds a prefix of consecutive picks.
     */
    private final ISelectAble[] selected;
    //当前显示的级别
    private int tabIndex = 0;

    private DataProvider dataProvider;
    private SelectedListener listener;

    @SuppressWarnings("unchecked")
    public Selector(Context context, int deep) {
        this.deep = deep;
        // Java cannot create a generic array, so a raw List array is cast, which is why the
        // constructor suppresses the unchecked warning.
        this.allDatas = new List[deep];
        this.selected = new ISelectAble[deep];
        view = LayoutInflater.from(context).inflate(R.layout.layout_address_selector, null);
        layoutTab = view.findViewById(R.id.layout_tab);
        progressBar = view.findViewById(R.id.progressBar);
        listView = view.findViewById(R.id.listView);
        tabs = new TextView[deep];
        for (int i = 0; i < deep; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回到已选过的级别重新选择
                    tabIndex = index;
                    // Switching tabs only changes the shown level; deeper picks stay until a new
                    // item is picked at this level.
                    updateList();
                    updateTabs();
                }
            });
            layoutTab.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tabs[i] = tab;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes allDatas[tabIndex] directly, because updateList builds the
                // adapter's names in the same order.
                onItemSelected(allDatas[tabIndex].get(position));
            }
        });
        updateTabs();
    }

    public View getView() {
        return view;
    }

    /**
     * 设置数据提供者，并请求第一级数据
     */
    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        // Level 0 has no parent, so 0 is passed as the parent ID.
        getNextData(0, 0);
    }

    public void setSelectedListener(SelectedListener listener) {
        this.listener = listener;
    }

    private void onItemSelected(ISelectAble item) {
        selected[tabIndex] = item;
        //清空下级的数据与选择
        for (int i = tabIndex + 1; i < deep; i++) {
            selected[i] = null;
            allDatas[i] = null;
        }
        // More levels remain: the next level's data was just cleared, so the list shows empty
        // while the request runs.
        if (tabIndex + 1 < deep) {
            tabIndex++;
            updateList();
            updateTabs();
            // tabIndex is incremented before the request, so the receiver's level == tabIndex
            // check compares against the new level.
            getNextData(tabIndex, item.getId());
        } else {
            // Last level: the tab text is refreshed to show the final pick, then the result is
            // reported.
            updateTabs();
            callbackInternal();
        }
    }

    private void getNextData(final int level, int preId) {
        // Without a provider nothing loads and the progress bar is left as it was.
        if (dataProvider == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        //请求时上一级所选的项，回来时已改选别项则不用
        final ISelectAble asked = level > 0 ? selected[level - 1] : null;
        dataProvider.provideData(level, preId, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> dataList) {
                progressBar.setVisibility(View.GONE);
                // Stale answers are dropped. For example, a request for level 1 starts with asked
                // = item A. The user taps tab 0 and picks B before the reply arrives, so tabIndex
                // is 1 again but selected[0] is now B, not A, and A's children are never shown.
                // The comparison is by reference.
                if (level != tabIndex || (level > 0 && selected[level - 1] != asked)) {
                    return;
                }
                // A level with no children ends the selection early, so the result holds only the
                // levels picked so far.
                if (dataList == null || dataList.isEmpty()) {
                    //下一级没有数据，选择完成
                    callbackInternal();
                    return;
                }
                allDatas[level] = dataList;
                updateList();
                updateTabs();
            }
        });
    }

    private void callbackInternal() {
        if (listener != null) {
            ArrayList<ISelectAble> result = new ArrayList<>();
            // Null entries are skipped, so the result size equals the number of levels actually
            // picked.
            for (ISelectAble selectAble : selected) {
                if (selectAble != null) {
                    result.add(selectAble);
                }
            }
            listener.onAddressSelected(result);
        }
    }

    private void updateList() {
        List<String> names = new ArrayList<>();
        if (allDatas[tabIndex] != null) {
            for (ISelectAble selectAble : allDatas[tabIndex]) {
                names.add(selectAble.getName());
            }
        }
        // A new adapter is built on every refresh, so the list scroll position resets.
        listView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, names));
    }

    private void updateTabs() {
        for (int i = 0; i < deep; i++) {
            TextView tab = tabs[i];
            //当前级别及之前已选的级别可见
            tab.setVisibility(i <= tabIndex || selected[i] != null ? View.VISIBLE : View.GONE);
            tab.setText(selected[i] != null ? selected[i].getName() : "请选择");
            // Only the current level's tab gets the highlight color; the others use the plain text
            // color.
            tab.setTextColor(i == tabIndex ? Color.parseColor("#c63535") : Color.parseColor("#333333"));
        }
    }
}
