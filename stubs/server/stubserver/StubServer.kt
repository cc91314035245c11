// Small working replacement for the product's tracking server, which can't be had here. Not built
// into the app: tests start it, and `main` runs it alone on a port of 127.0.0.1. It signs in the
// access keys it was started with (each with an expiry or none), refuses any other key, and keeps the
// push token sent for a key and the fixes uploaded for a key.
package stubserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StubServer(private val keys: Map<String, String?>, port: Int = 0) {
    val tokens = ConcurrentHashMap<String, String>()
    val fixes = ConcurrentHashMap<String, MutableList<Map<*, *>>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/login") { exchange ->
            val key = form(exchange)["key"].orEmpty()
            reply(exchange, 200, if (key in keys) {
                mapOf("success" to true, "key" to key, "expiry" to keys[key])
            } else {
                mapOf("success" to false, "message" to "Access key not recognised")
            })
        }
        server.createContext("/fcm-token") { exchange ->
            val fields = form(exchange)
            val key = fields["key"]
            if (key in keys) tokens[key!!] = fields["token"].orEmpty()
            reply(exchange, if (key in keys) 200 else 401)
        }
        server.createContext("/location") { exchange ->
            val key = exchange.requestHeaders.getFirst("Authorization")
            val fix = Gson().fromJson(exchange.requestBody.reader().readText(), Map::class.java)
            if (key in keys) fixes.getOrPut(key) { CopyOnWriteArrayList() }.add(fix)
            reply(exchange, if (key in keys) 200 else 401)
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun form(exchange: HttpExchange) = exchange.requestBody.reader().readText().split('&')
        .map { field -> field.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") } }
        .associate { it[0] to it.getOrElse(1) { "" } }

    private fun reply(exchange: HttpExchange, status: Int, body: Map<String, Any?> = emptyMap()) {
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** Arguments: the port, then each access key as KEY or KEY=EXPIRY. */
fun main(args: Array<String>) {
    val keys = args.drop(1).associate { it.substringBefore('=') to it.substringAfter('=', "").ifEmpty { null } }
    println("Tracking server stand-in at ${StubServer(keys, args[0].toInt()).start().url} with keys ${keys.keys}")
}
