/*
 * Stand-in for the operator's server, which cannot be had: an in-process HTTP server on a free
 * loopback port that answers the app's calls from the seed data and the in-memory state. Each group
 * of calls registers its handlers by method and path (the paths of ApiInterface).
 */
package com.pelvemex.mba.tsoperator.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

/** An error reply: HTTP status code and {"code": code, "message": message}. */
class Fail(val code: Int, message: String) : RuntimeException(message)

/** A reply with another HTTP status than 200. */
class Reply(val code: Int, val body: Any?)

/** One request: path arguments of its route, decoded query (last value of a repeated name), headers and body. */
class Req(
    val method: String, val path: String, val args: Map<String, String>, val query: Map<String, String>,
    private val exchange: HttpExchange, val bytes: ByteArray, private val gson: Gson
) {
    val body = String(bytes, Charsets.UTF_8)

    fun q(name: String) = query[name].orEmpty()

    fun header(name: String) = exchange.requestHeaders.getFirst(name).orEmpty()

    /** auth_token of the query, else of the header. */
    val token get() = q("auth_token").ifEmpty { header("auth_token") }

    fun <T> body(type: Class<T>): T = gson.fromJson(body, type) ?: throw Fail(422, "Empty request")

    /** Fields of a form-urlencoded body. */
    fun form() = decode(body)
}

private fun decode(text: String?): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    text.orEmpty().split('&').filter { it.isNotEmpty() }.forEach {
        val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        val v = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        if (v.isNotEmpty() || k !in map) map[k] = v
    }
    return map
}

class OperatorServer(seedJson: String = Seed.text()) {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Req) -> Any?)

    private val routes = ArrayList<Route>()
    val seed: Seed = gson.fromJson(seedJson, Seed::class.java)
    val state = State(seed)

    /** Payment gateway outcome of the pages the app opens; unpaid unless a test sets it. */
    @Volatile var paid = false

    /** Last OTP sent to each mobile number or email. */
    val lastOtp = ConcurrentHashMap<String, String>()

    /** The base URL once started. */
    var baseUrl = ""
        private set

    private val random = SecureRandom()
    private var http: HttpServer? = null

    val config = ConfigCalls(this)
    val accounts = AccountCalls(this)
    val search = SearchCalls(this)
    val booking = BookingCalls(this)
    val tickets = TicketCalls(this)
    val wallet = WalletCalls(this)

    /** Starts on a free loopback port and returns the base URL to give the app (ends with "/"). */
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { handle(it) }
        server.start()
        http = server
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        return baseUrl
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** Registers a handler; {name} in the path matches one segment, read as req.args["name"]. */
    fun get(path: String, handler: (Req) -> Any?) = route("GET", path, handler)

    fun post(path: String, handler: (Req) -> Any?) = route("POST", path, handler)

    private fun route(method: String, path: String, handler: (Req) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val regex = path.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) }
        routes.add(Route(method, Regex(regex), names, handler))
    }

    /** The "SMS gateway": a fresh random OTP for a mobile number or email, written to the console. */
    fun sendOtp(to: String): String {
        val otp = (100000 + random.nextInt(900000)).toString()
        lastOtp[to] = otp
        println("[operator stand-in] OTP for $to: $otp")
        return otp
    }

    /** True if otp is the one last sent to that mobile number or email; consume uses it up. */
    fun checkOtp(to: String, otp: String?, consume: Boolean = true) =
        otp != null && if (consume) lastOtp.remove(to, otp) else lastOtp[to] == otp

    /**
     * A pojo as JSON with more keys added: for nested lists whose pojo classes carry no fields
     * (yet), so the reply keeps their data.
     */
    fun tree(obj: Any, vararg extra: Pair<String, Any?>): JsonObject = gson.toJsonTree(obj).asJsonObject.also { o ->
        extra.forEach { (k, v) -> o.add(k, gson.toJsonTree(v)) }
    }

    /** Customer of the request's auth_token, else a 401 reply. */
    fun customer(r: Req) = (state.customers.find { it.token == r.token && r.token.isNotEmpty() }
        ?: throw Fail(401, "Invalid auth token")).also { if (!it.active) throw Fail(491, "Account is deactivated") }

    private fun handle(ex: HttpExchange) {
        var code = 200
        var out: Any?
        try {
            val path = ex.requestURI.rawPath.trimStart('/')
            val route = routes.firstOrNull { it.method == ex.requestMethod && it.regex.matches(path) }
                ?: throw Fail(404, "No such call: ${ex.requestMethod} $path")
            val match = route.regex.matchEntire(path)!!.groupValues.drop(1)
            val args = route.names.zip(match.map { URLDecoder.decode(it, "UTF-8") }).toMap()
            val body = ex.requestBody.readBytes()
            out = route.handler(Req(ex.requestMethod, path, args, decode(ex.requestURI.rawQuery), ex, body, gson))
            if (out is Reply) {
                code = out.code
                out = out.body
            }
        } catch (e: Fail) {
            code = e.code
            out = mapOf("code" to e.code, "message" to e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            code = 500
            out = mapOf("code" to 500, "message" to e.toString())
        }
        val bytes = out as? ByteArray ?: (out as? String ?: gson.toJson(out)).toByteArray()
        val type = if (out is ByteArray) "application/octet-stream" else if (out is String) "text/html" else "application/json"
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

/** Runs the stand-in on its own until killed, printing its base URL. */
fun main() {
    println("[operator stand-in] listening at " + OperatorServer().start())
}
