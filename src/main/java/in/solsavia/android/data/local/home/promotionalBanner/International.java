/*
 * Plain class with no fields or methods declared.
 */
package in.solsavia.android.data.local.home.promotionalBanner;

public class International {
}
