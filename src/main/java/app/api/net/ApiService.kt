/*
 * Retrofit interface of suspend endpoints: three POST calls return the generic ApiResponse
 * wrapper, while the GET express query returns a separately imported response type under an alias.
 */
package app.api.net

import com.app.network.model.AppChannelConfig
import com.app.network.model.ConfigItem
import com.app.network.model.ApiResponse as ExpressResponse
import com.app.network.model.FeedbackRequest
import com.app.network.model.ProtocolInfo
import com.garmeno.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.GET

interface ApiService {

    @POST("ntyyap/agmbrv/configInfo/list.json")
    suspend fun getConfigList(@Body request:AppChannelConfig, ):ApiResponse<ConfigItem>

    @POST("ntyyap/agmbrv/protocol/config/getConfig.json")
    suspend fun getConfig():ApiResponse<List<ProtocolInfo>>


    @POST("ntyyap/agmbrv/feedback/add.json")
    suspend fun submitFeedback(@Body request:FeedbackRequest):ApiResponse<String>

    /**
     * Because type defaults to "auto", callers need to pass only appkey and number.
     */
    @GET("express/query")  // 接口的路径
    suspend fun expressQuery(
        @Query("appkey") appkey: String,
        @Query("number") number: String,
        @Query("type") type: String = "auto"
    ):ExpressResponse
}
