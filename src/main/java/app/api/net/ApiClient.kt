package app.api.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * type：2 应用服务端，3 快递查询接口（见 getBaseUrl）；系统属性 api.base.url 可把它指到别的服务器
 */
class ApiClient(private val type: Int) {
    fun apiService(): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("api.base.url") ?: getBaseUrl(type))
        .client(OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
