/*
 * Plain class that declares no fields and no methods.
 */
package in.solsavia.android.data.local.home.additionalBanner;

public class SrpDestination {
}
