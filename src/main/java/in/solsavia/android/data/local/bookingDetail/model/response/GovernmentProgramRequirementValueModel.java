/*
 * Groups a government instance string with its required document fields and a list of additional
 * required data names.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import java.util.List;

public class GovernmentProgramRequirementValueModel {
    private String governmentInstance;
    private List<RequiredDocumentField> requiredDocumentFields;
    private List<String> additionalDataRequired;
}
