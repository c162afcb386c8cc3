/*
 * Holds a person's full and split names with a flag for passport eligibility.
 */
package `in`.solsavia.android.data.local.passportEligibility

data class PassportEligibilityModel(
    var name: String,
    var firstName: String,
    var middleName: String,
    var lastName: String,
    var isEligible : Boolean
)
