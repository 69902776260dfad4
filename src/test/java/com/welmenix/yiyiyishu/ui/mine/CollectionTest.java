/*
 * Collects one auction and one goods item through the backend, opens MyCollectionActivity, and
 * checks that each tab's text shows only its own kind. The tabs are taken from the fragment
 * manager's list: the first is treated as auctions, the second as goods.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.factory.model.CollectAuctionRequestModel;
import com.welmenix.factory.net.Network;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的收藏：拍卖收藏与商品收藏各列出会员收藏的 */
public class CollectionTest extends AppTest {

    @Test
    public void collectionsListedByKind() {
        signIn();
        Network.remote().collectAuction(new CollectAuctionRequestModel("au-1")).blockingFirst();
        Network.remote().collection("g-1", "BntWeb-Mall").blockingFirst();
        MyCollectionActivity screen = launch(MyCollectionActivity.class);
        // The order of this list matters, since index 0 is read as the auction tab and index 1 as
        // the goods tab.
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();

        String auctions = texts(tabs.get(0).getView());
        assertTrue(auctions, auctions.contains("齐派虾趣图"));
        assertFalse(auctions, auctions.contains("山水国画《春江》"));
        String goods = texts(tabs.get(1).getView());
        assertTrue(goods, goods.contains("山水国画《春江》"));
        assertFalse(goods, goods.contains("齐派虾趣图"));
    }

    //一个标签页里的文字
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Each TextView adds " | " before its text, so neighbouring texts never run together in
        // the search.
        if (view instanceof TextView) texts.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            // Recurses into child views so nested layouts are included; a view that is neither a
            // TextView nor a ViewGroup adds nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
