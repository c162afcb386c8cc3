/*
 * Request body with one required, non-null promotion code and no default value.
 */
package `in`.solsavia.android.data.remote.payments.model.promo.request

data class WaiveOffPromotionalSsrsRequest(

    var promotionCode: String,

    )
