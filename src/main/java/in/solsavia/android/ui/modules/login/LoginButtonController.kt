/*
 * Holds three flags for which login options are turned on.
 */
package `in`.solsavia.android.ui.modules.login

data class LoginButtonController(
    val is_FB_login_enabled:Boolean = false,
    val is_Mobile_login_enabled:Boolean = true,
    val is_Guest_login_enabled:Boolean = false
){}
