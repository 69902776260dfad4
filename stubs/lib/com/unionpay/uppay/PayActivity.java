// Stand-in for the UnionPay payment SDK's payment screen (com.unionpay.uppay.PayActivity), which no registry serves.
// Answers at once the way UnionPay reports a cancelled payment (see com.unionpay.UPPayAssistEx) and closes.
// Needs <activity android:name="com.unionpay.uppay.PayActivity"/> in the app's manifest.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", UPPayAssistEx.getPayResult());
        setResult(RESULT_OK, data);
        finish();
    }
}
