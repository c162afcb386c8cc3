package com.zenrovex.indiasdk;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCTransModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import core.OrderDetails;

/** The order being paid on the payment options screens: its options, merchant settings and transaction. */
public class PaymentViewModel extends ViewModel {
    private ArrayList options = new ArrayList();
    private CCTransModel transData = new CCTransModel();

    public void init(Context context, ArrayList options, CCMerchantSettings settings, OrderDetails orderDetails, CCTransModel transData) {
        this.options = options;
        if (transData != null) this.transData = transData;
    }

    public ArrayList getOptions() { return options; }
    public CCTransModel getTransData() { return transData; }

    /** Adds the gateway's extra values to the transaction. */
    public void updateParams(HashMap params) {
        for (Object e : params.entrySet()) transData.put(String.valueOf(((Map.Entry) e).getKey()), ((Map.Entry) e).getValue());
    }
}
