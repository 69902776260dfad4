/*
 * Exercises the shipping-address screens against the test backend: adding an address through the
 * province, city and district selector, switching the default, and deleting after a confirmation
 * dialog. Setup adds addresses directly through Network.remote(), so only the step under test goes
 * through the UI. Results are checked both on screen and by reading the list back from the
 * backend. The helpers keep the dialog list, RecyclerView and network plumbing out of the test
 * bodies.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.net.Network;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 收货地址：用地址选择器添加、设为默认、删除 */
public class AddressTest extends AppTest {

    @Test
    public void addressAddedWithTheSelector() {
        signIn();
        ReceiveAddressActivity list = launch(ReceiveAddressActivity.class);
        click(list, R.id.tv_add_new);
        AddAddressActivity add = next();
        ((EditText) add.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13700000000");
        ((EditText) add.findViewById(R.id.edt_detail_address)).setText("文三路1号");

        click(add, R.id.tv_province_city_area);
        // The selector is the latest dialog shown after tapping the area field, and the same
        // dialog serves every level.
        Dialog selector = ShadowDialog.getLatestDialog();
        // Each pick moves the selector one level deeper; after the district is picked the dialog
        // should close.
        pick(selector, "浙江省");
        pick(selector, "杭州市");
        pick(selector, "西湖区");
        assertFalse(selector.isShowing());
        click(add, R.id.btn_confirm);

        assertTrue(add.isFinishing());
        assertTrue(texts(list), texts(list).contains("张三"));
        assertTrue(texts(list), texts(list).contains("西湖区"));
        // The backend stores the region codes behind the picked names, not the names themselves.
        AddressModel saved = addresses().get(0);
        assertEquals("330000", saved.getProvince());
        assertEquals("330100", saved.getCity());
        assertEquals("330106", saved.getDistrict());
    }

    @Test
    public void secondAddressMadeDefault() {
        signIn();
        addAddress("张三");
        addAddress("李四");
        ReceiveAddressActivity list = launch(ReceiveAddressActivity.class);

        // Index 1 is the second address added, which relies on the backend listing addresses in
        // the order they were added.
        CheckBox second = item(list, 1).findViewById(R.id.cb_is_default);
        assertFalse(second.isChecked());
        second.performClick();
        settle(500);

        // Making the second address the default must clear the first, so only one default remains.
        assertFalse(addresses().get(0).isIsDefault());
        assertTrue(addresses().get(1).isIsDefault());
        // The rows are looked up again after the change, because the list may have rebound its
        // views.
        assertTrue(((CheckBox) item(list, 1).findViewById(R.id.cb_is_default)).isChecked());
        assertFalse(((CheckBox) item(list, 0).findViewById(R.id.cb_is_default)).isChecked());
    }

    @Test
    public void addressDeletedAfterConfirming() {
        signIn();
        addAddress("张三");
        addAddress("李四");
        ReceiveAddressActivity list = launch(ReceiveAddressActivity.class);

        item(list, 0).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);

        assertEquals(1, addresses().size());
        assertEquals("李四", addresses().get(0).getContacts());
        assertFalse(texts(list), texts(list).contains("张三"));
    }

    //在选择器当前一级里点选一项
    private static void pick(Dialog dialog, String name) {
        // The selector's current level is shown in this ListView, and its adapter items are
        // compared to the name with equals.
        ListView listView = dialog.findViewById(R.id.listView);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (name.equals(listView.getAdapter().getItem(i))) {
                // performItemClick needs a row view, so one is made with getView without a
                // recycled view, and the position is also passed as the id.
                listView.performItemClick(listView.getAdapter().getView(i, null, listView), i, i);
                settle(500);
                return;
            }
        }
        // Fails when the name is not offered at the current level, for example a city picked
        // before its province.
        throw new AssertionError(name + " not offered");
    }

    private static View item(ReceiveAddressActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here; the lists in these tests hold two rows.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void addAddress(String contacts) {
        Network.remote().addAddress("文三路1号", contacts, "13700000000", "330000", "330100", "330106", "",
                false, "310000", "浙江省,杭州市,西湖区,").blockingFirst();
    }

    private static List<AddressModel> addresses() {
        // A blocking call that reads the backend's current list, not the screen's.
        return Network.remote().getAddressList().blockingFirst().getData();
    }
}
