/*
 * Turns each emitted key into the shared auth state: a non-empty key means Authenticated with that
 * key, and null or empty means Unauthenticated.
 */
package biz.tortanix.tms

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class AuthStateCollector(private val authState: MutableState<AppAuthState>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        authState.value = if (!value.isNullOrEmpty()) {
            AppAuthState.Authenticated(value)
        } else {
            AppAuthState.Unauthenticated
        }
    }
}
