/*
 * Plain empty class, not a Realm model, with no members.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

public class RequiredDocumentField {
}
