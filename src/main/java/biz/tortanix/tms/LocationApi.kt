/*
 * Retrofit interface to the tracking server. login and fcm-token send form-encoded fields.
 * location sends the update as a Gson-encoded JSON body, with the raw access key as the
 * Authorization header. Each call returns a Retrofit Response, so an HTTP error comes back as an
 * unsuccessful response instead of an exception, while a network failure still throws.
 */
package biz.tortanix.tms

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Every field except success is nullable, because Gson leaves a field null when the reply omits
 * it.
 */
data class LoginResponse(val success: Boolean, val key: String?, val expiry: String?, val message: String?)

interface LocationApi {
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("key") key: String): Response<LoginResponse>

    @FormUrlEncoded
    @POST("fcm-token")
    suspend fun updateFcmToken(@Field("key") key: String, @Field("token") token: String): Response<Unit>

    @POST("location")
    suspend fun uploadLocation(@Header("Authorization") key: String, @Body update: LocationUpdate): Response<Unit>

    companion object {
        /** The tracking server's address comes from the system property tms.server. */
        fun create(): LocationApi = Retrofit.Builder()
            .baseUrl(System.getProperty("tms.server", "http://127.0.0.1:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LocationApi::class.java)
    }
}
