/*
 * Wraps a nullable typed payload and a nullable error list, neither of which can be set from
 * outside this class.
 */
package `in`.solsavia.android.data.remote

import `in`.solsavia.android.data.remote.error.Error

class BaseResponseContainer<T> {
    var data: T? = null
        private set

    var errors: List<Error>? = null
        private set
}
