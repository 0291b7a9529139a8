/*
 * Builds Retrofit service proxies for the app's HTTP API and keeps one Retrofit per base URL.
 * Callers get the shared helper through the companion's instance(). createService then finds or
 * builds a Retrofit that converts bodies with Gson. That Retrofit's OkHttp client adds header
 * fields read from MMKVUtils to each request and logs full traffic through LogUtils.
 */
package com.raldetro.web3.http

import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper {
    companion object {
        // Created lazily on first access
        @Volatile
        private var helper: RetrofitHelper? = null
            get() {
                // The getter builds the helper on its first read and returns the same object after
                // that. It is reached only through the synchronized instance(), so concurrent
                // first calls cannot both construct one.
                if (field == null) field = RetrofitHelper()
                return field
            }

        @Synchronized
        fun instance(): RetrofitHelper = helper!!
    }

    private val DEFAULT_TIMEOUT: Long = 60
    private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create()
    private val rxJavaCallAdapterFactory: RxJava2CallAdapterFactory =
        RxJava2CallAdapterFactory.create()
    private val mRetrofitHashMap: HashMap<String, Retrofit> = HashMap()


    private fun getClient(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .retryOnConnectionFailure(true)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            // Adds language, user, device and client type headers to every request
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val builder: Request.Builder = chain.request().newBuilder()
                    val language = MMKVUtils.getLanguage()
                    // A stored "zh" is sent as "cn", and any other value passes through unchanged,
                    // so "en" stays "en".
                    builder.addHeader("lang", if (language == "zh") "cn" else language)
                    // The !! throws a NullPointerException inside the interceptor when no user or
                    // device id is stored, so the request fails before it is sent.
                    builder.addHeader("correlationId", MMKVUtils.getUserId()!!)
                    builder.addHeader("clientId", MMKVUtils.getDeviceId()!!)
                    builder.addHeader("clientType", "1")
                    return chain.proceed(builder.build())
                }
            })
            .addInterceptor(getHttpLoggingInterceptor())
            .build()
    }

    private fun getHttpLoggingInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor { message ->
            LogUtils.i(
                "httpLog",
                message
            )
        }
        // BODY logs the request and response lines, headers and full bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    fun formatJson(jsonString: String): String {
        return try {
            // Re-serializes with a four-space indent. Text that is not a JSON object, such as an
            // array or plain text, comes back unchanged.
            JSONObject(jsonString).toString(4)
        } catch (e: Exception) {
            jsonString
        }
    }


    private fun getRetrofit(url: String): Retrofit {
        val retrofit: Retrofit.Builder = Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .client(instance().getClient())
            .baseUrl(url)
        return retrofit.build()
    }

    fun <T> createService(service: Class<T>): T {
        // Uses the default base URL from ApiConstants.
        return createService(ApiConstants.baseUrl, service)
    }

    fun <T> createService(url: String, service: Class<T>): T {
        var retrofit: Retrofit? = null
        if (mRetrofitHashMap.containsKey(url)) {
            retrofit = mRetrofitHashMap[url]
        }
        if (retrofit == null) {
            synchronized(RetrofitHelper::class.java) {
                retrofit = getRetrofit(url)
                mRetrofitHashMap[url] = retrofit!!
            }
        }
        return retrofit!!.create(service)
    }
}
