/*
 * Builds a PayOptionsListFragment whose arguments Bundle holds the order details, merchant
 * settings and payment options under the keys orderDetails, merchantSetting and paymentOption.
 */
package fragments;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenrovex.indiasdk.model.CCMerchantSettings;

import java.util.ArrayList;

import core.OrderDetails;

/** The payment options as a list, with the order, settings and options given as arguments. */
public class PayOptionsListFragment extends PayOptionsFragment {
    public static PayOptionsListFragment newInstance(OrderDetails orderDetails, CCMerchantSettings settings, ArrayList options) {
        Bundle args = new Bundle();
        args.putParcelable("orderDetails", orderDetails);
        args.putParcelable("merchantSetting", settings);
        // The cast is unchecked, so a non-Parcelable element is not caught here, only later when
        // the Bundle is written to a Parcel.
        args.putParcelableArrayList("paymentOption", (ArrayList<? extends Parcelable>) options);
        PayOptionsListFragment fragment = new PayOptionsListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
