// Stands in for the two servers the app calls: the jisuapi-style express query API
// (GET express/query) and the app's own server (ntyyap/agmbrv/...: protocol URLs, config
// list, feedback). Real lookups and checks against the data file (stubs/server/data.json).
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class StubServer(dataFile: File) {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val gson = GsonBuilder().serializeNulls().create()
    private val stored = CopyOnWriteArrayList<Map<String, Any?>>()
    private var server: HttpServer? = null

    /** Feedback accepted by feedback/add.json, oldest first. */
    val feedback: List<Map<String, Any?>> get() = stored.toList()

    /** Starts on a free port of 127.0.0.1; returns the base URL, e.g. http://127.0.0.1:PORT/ */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/"
    }

    fun stop() { server?.stop(0); server = null }

    private fun handle(ex: HttpExchange) {
        val (code, body) = try { route(ex) } catch (e: JsonParseException) { 400 to app(400, "请求体格式错误", null) }
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun route(ex: HttpExchange): Pair<Int, Any?> {
        val post = ex.requestMethod == "POST"
        return when (ex.requestURI.path.trimStart('/')) {
            "express/query" -> if (ex.requestMethod == "GET") 200 to query(params(ex.requestURI.rawQuery)) else null
            "ntyyap/agmbrv/protocol/config/getConfig.json" -> if (post) 200 to app(200, "success", data["protocols"]) else null
            "ntyyap/agmbrv/configInfo/list.json" -> if (post) 200 to config(body(ex)) else null
            "ntyyap/agmbrv/feedback/add.json" -> if (post) 200 to addFeedback(body(ex)) else null
            else -> null
        } ?: (404 to app(404, "接口不存在", null))
    }

    private fun app(code: Int, message: String, d: Any?) = mapOf("code" to code, "message" to message, "data" to d)

    private fun params(raw: String?) = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    private fun body(ex: HttpExchange): JsonObject {
        val e = JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        if (!e.isJsonObject) throw JsonParseException("not an object")
        return e.asJsonObject
    }

    private fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString

    private fun query(q: Map<String, String>): Map<String, Any?> {
        fun fail(status: Int, msg: String) = mapOf("status" to status, "msg" to msg, "result" to null)
        if (q["appkey"] != data.str("appkey")) return fail(101, "APPKEY为空或不存在")
        val number = q["number"].orEmpty().trim()
        if (number.isEmpty()) return fail(201, "快递单号为空")
        val p = data.getAsJsonObject("parcels")[number]?.asJsonObject
        val type = q["type"].orEmpty().ifEmpty { "auto" }
        if (p == null || !(type.equals("auto", true) || type.equals(p.str("type"), true))) return fail(205, "没有信息")
        return mapOf("status" to 0, "msg" to "ok", "result" to p)
    }

    private fun config(req: JsonObject): Map<String, Any?> {
        val c = data.getAsJsonArray("configs").map { it.asJsonObject }.firstOrNull {
            it.str("configKey") == req.str("configKey") && (it.str("appSource") == null || it.str("appSource") == req.str("appSource"))
        }
        return if (c == null) app(404, "配置不存在", null) else app(200, "success", c)
    }

    private fun addFeedback(req: JsonObject): Map<String, Any?> {
        val type = runCatching { req.str("feedbackType")!!.toInt() }.getOrNull()
        val reason = when {
            req.str("appSource").isNullOrBlank() -> "appSource不能为空"
            req.str("content").isNullOrBlank() -> "反馈内容不能为空"
            !Regex("\\d{11}").matches(req.str("contactInformation").orEmpty()) -> "联系方式须为11位手机号"
            type !in listOf(1, 2, 3, 99) -> "反馈类型不正确"
            else -> null
        }
        if (reason != null) return app(400, reason, null)
        stored += listOf("appSource", "deviceId", "appVersion", "content", "contactInformation").associateWith { req.str(it) } +
            ("feedbackType" to type)
        return app(200, "success", "反馈成功")
    }
}

fun main(args: Array<String>) {
    println(StubServer(File(args.firstOrNull() ?: "stubs/server/data.json")).start())
}
