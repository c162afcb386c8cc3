/*
 * Request body with one public voucher code field, serialized under its own name.
 */
package in.solsavia.android.data.remote.payments.model.voucher;

public class VoucherRequest {
    public String voucherCode;
}
