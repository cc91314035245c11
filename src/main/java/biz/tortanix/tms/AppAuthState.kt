/*
 * Two sign-in states: a stored access key is present, or none is.
 */
package biz.tortanix.tms

sealed class AppAuthState {
    data class Authenticated(val key: String) : AppAuthState()
    object Unauthenticated : AppAuthState()
}
