package ixnofen.api

import retrofit2.Call
import retrofit2.await as retrofitAwait

/**
 * Retrofit's await() for this package: the services are Java, so K2 finds both of Retrofit's
 * await overloads for their calls; this one hands on to the one for a non-null body.
 */
internal suspend fun <T : Any> Call<T>.await(): T = retrofitAwait()
