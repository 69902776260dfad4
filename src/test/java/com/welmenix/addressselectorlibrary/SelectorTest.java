/*
 * Checks that Selector asks its DataProvider for each level in turn, passing the depth and the id
 * of the item picked one level up. It also checks that the full chosen path is reported once the
 * last level is picked or the next level comes back empty. Items are clicked through the ListView
 * inside the selector's own view. The providers answer synchronously, so each click leads straight
 * to the next request.
 */
package com.welmenix.addressselectorlibrary;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 省 -> 市 -> 区 逐级选择：每一级向 DataProvider 要数据（级别、上一级所选项的 ID），选完最后一级回调结果
 */
@RunWith(RobolectricTestRunner.class)
public class SelectorTest {

    /**
     * Each provider call is recorded as depth:preId.
     */
    private final List<String> requests = new ArrayList<>();
    private ArrayList<ISelectAble> result;

    /**
     * Builds one level whose ids are 0, 1, 2… in list order and whose args are "id-" plus the
     * name, so the tests can tell ids and args apart.
     */
    private static List<ISelectAble> level(String... names) {
        List<ISelectAble> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new ISelectAbleImpl(names[i], i, "id-" + names[i]));
        }
        return list;
    }

    private static void click(Selector selector, int position) {
        ListView listView = selector.getView().findViewById(com.welmenix.yiyiyishu.R.id.listView);
        // The position is also passed as the item id, and no item view is given.
        listView.performItemClick(null, position, position);
    }

    @Test
    public void asksEachLevelInTurnAndReportsTheChosenPath() {
        Selector selector = new Selector(RuntimeEnvironment.getApplication(), 3);
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> iSelectAbles) {
                result = iSelectAbles;
            }
        });
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, DataReceiver receiver) {
                requests.add(currentDeep + ":" + preId);
                if (currentDeep == 0) {
                    receiver.send(level("浙江", "江苏"));
                } else if (currentDeep == 1) {
                    receiver.send(level("南京", "苏州"));
                } else {
                    receiver.send(level("姑苏区", "吴中区", "虎丘区"));
                }
            }
        });

        click(selector, 1);   // 江苏
        click(selector, 1);   // 苏州
        // After two of three levels no result has been reported yet.
        assertNull(result);
        click(selector, 2);   // 虎丘区

        // The first request is depth 0 with preId 0. Picking 江苏 (id 1) asks for depth 1 with 1,
        // and picking 苏州 (id 1) asks for depth 2 with 1.
        assertEquals(Arrays.asList("0:0", "1:1", "2:1"), requests);
        assertEquals(3, result.size());
        assertEquals("江苏", result.get(0).getName());
        assertEquals("id-苏州", result.get(1).getArg());
        assertEquals("虎丘区", result.get(2).getName());
    }

    @Test
    public void endsEarlyWhenTheNextLevelIsEmpty() {
        Selector selector = new Selector(RuntimeEnvironment.getApplication(), 3);
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> iSelectAbles) {
                result = iSelectAbles;
            }
        });
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, DataReceiver receiver) {
                // Every level below the first is empty, so one pick should end the selection even
                // though the depth is 3.
                receiver.send(currentDeep == 0 ? level("北京") : new ArrayList<ISelectAble>());
            }
        });

        click(selector, 0);

        assertEquals(1, result.size());
        assertEquals("北京", result.get(0).getName());
    }
}
