package in.solsavia.android.data.local.contactUs.model;

public class FaqModel {
}
