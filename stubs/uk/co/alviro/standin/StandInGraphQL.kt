// Stand-in, not the project's code: the GraphQL part of the card-services stand-in (CardServicesStandIn.kt).
// It parses the operation documents the app's Apollo operations send (fields, aliases, arguments,
// variables, fragments) and resolves them against the stand-in's in-memory account graph; plus
// the small JSON reader/writer the stand-in uses.
package uk.co.alviro.standin

import com.squareup.moshi.Moshi

/** JSON text to Map/List/String/Double/Boolean/null, and back. */
internal object StandInJson {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String?): Any? =
        if (text.isNullOrBlank()) null else try { adapter.fromJson(text) } catch (e: Exception) { text }

    fun write(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

    private fun write(out: StringBuilder, value: Any?) {
        when (value) {
            null -> out.append("null")
            is String -> quote(out, value)
            is Boolean -> out.append(value)
            is Double, is Float -> {
                val d = (value as Number).toDouble()
                if (d == Math.rint(d) && Math.abs(d) < 1e15) out.append(d.toLong()) else out.append(d)
            }
            is Number -> out.append(value)
            is Map<*, *> -> {
                out.append('{')
                var first = true
                for ((k, v) in value) {
                    if (!first) out.append(',')
                    first = false
                    quote(out, k.toString())
                    out.append(':')
                    write(out, v)
                }
                out.append('}')
            }
            is Iterable<*> -> {
                out.append('[')
                value.forEachIndexed { i, v -> if (i > 0) out.append(','); write(out, v) }
                out.append(']')
            }
            is IntArray -> write(out, value.toList())
            else -> quote(out, value.toString())
        }
    }

    private fun quote(out: StringBuilder, s: String) {
        out.append('"')
        for (c in s) {
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }
}

/** A field that takes arguments: the executor calls it with the field's argument values. */
internal fun interface GraphField {
    fun resolve(args: Map<String, Any?>): Any?
}

/** Raised by a resolver to put a GraphQL error, with its code, in the reply. */
internal class GraphError(val code: String, message: String) : Exception(message)

/**
 * A small GraphQL executor: query and mutation operations over Map/List graphs, where a map value
 * may be a [GraphField]. A list field given arguments that name the items' own keys keeps the
 * items whose values match.
 */
internal class StandInGraphQL(
    private val queryRoot: () -> Map<String, Any?>,
    private val mutationRoot: (String) -> GraphField?,
) {
    fun execute(document: String, operationName: String?, variables: Map<String, Any?>): Map<String, Any?> {
        val errors = mutableListOf<Map<String, Any?>>()
        val data = try {
            val doc = Parser(document).document()
            // An operationName that matches no operation falls back to the first operation here,
            // whereas the GraphQL spec makes that a request error.
            val op = doc.operations.firstOrNull { operationName == null || it.name == operationName }
                ?: doc.operations.firstOrNull()
                ?: throw GraphError("BadRequest", "No operation in the document")
            val ctx = Ctx(doc.fragments, variables, errors)
            if (op.type == "mutation") {
                val out = LinkedHashMap<String, Any?>()
                for (f in flatten(op.selections, ctx)) {
                    val field = mutationRoot(f.name)
                    out[f.alias] = try {
                        field ?: throw GraphError("BadRequest", "Unknown mutation ${f.name}")
                        complete(field.resolve(args(f, ctx)), f.selections, ctx)
                    } catch (e: GraphError) {
                        errors += error(e, f.alias)
                        null
                    }
                }
                out
            } else {
                // Every non-mutation type, subscription included, runs here as a single query over
                // queryRoot, while the GraphQL spec runs subscriptions as event streams.
                complete(queryRoot(), op.selections, ctx)
            }
        } catch (e: GraphError) {
            errors += error(e, null)
            null
        }
        val reply = LinkedHashMap<String, Any?>()
        reply["data"] = data
        if (errors.isNotEmpty()) reply["errors"] = errors
        return reply
    }

    /**
     * The path holds only the field's alias, not the full response path from the root that the
     * GraphQL spec gives each error.
     */
    private fun error(e: GraphError, path: String?): Map<String, Any?> = linkedMapOf(
        "message" to e.message,
        "path" to listOfNotNull(path),
        "extensions" to mapOf("code" to e.code),
    )

    private class Ctx(val fragments: Map<String, List<Sel>>, val variables: Map<String, Any?>, val errors: MutableList<Map<String, Any?>>)

    private fun args(f: Sel.Field, ctx: Ctx): Map<String, Any?> = f.args.mapValues { value(it.value, ctx) }

    private fun value(v: Any?, ctx: Ctx): Any? = when (v) {
        is Var -> ctx.variables[v.name]
        is List<*> -> v.map { value(it, ctx) }
        is Map<*, *> -> v.entries.associate { it.key.toString() to value(it.value, ctx) }
        else -> v
    }

    private fun flatten(selections: List<Sel>, ctx: Ctx): List<Sel.Field> = selections.flatMap {
        when (it) {
            is Sel.Field -> listOf(it)
            is Sel.Inline -> flatten(it.selections, ctx)
            is Sel.Spread -> flatten(ctx.fragments[it.name] ?: emptyList(), ctx)
        }
    }

    private fun complete(value: Any?, selections: List<Sel>?, ctx: Ctx): Any? = when {
        value == null -> null
        value is List<*> -> value.map { complete(it, selections, ctx) }
        selections == null -> value
        value is Map<*, *> -> {
            val out = LinkedHashMap<String, Any?>()
            for (f in flatten(selections, ctx)) {
                if (f.name == "__typename") {
                    out[f.alias] = value["__typename"] ?: "Object"
                    continue
                }
                out[f.alias] = try {
                    // A field missing from the map resolves to null with no error, whereas a
                    // spec-following server rejects unknown fields during validation.
                    var v = value[f.name]
                    val a = args(f, ctx)
                    if (v is GraphField) v = v.resolve(a)
                    else if (v is List<*> && a.isNotEmpty()) v = v.filter { item -> matches(item, a) }
                    complete(v, f.selections, ctx)
                } catch (e: GraphError) {
                    ctx.errors += error(e, f.alias)
                    null
                }
            }
            out
        }
        else -> value
    }

    private fun matches(item: Any?, args: Map<String, Any?>): Boolean {
        if (item !is Map<*, *>) return true
        return args.all { (k, v) -> v == null || !item.containsKey(k) || item[k]?.toString() == v.toString() }
    }

    // ---- parsing ----

    private class Var(val name: String)

    private sealed class Sel {
        class Field(val alias: String, val name: String, val args: Map<String, Any?>, val selections: List<Sel>?) : Sel()
        class Spread(val name: String) : Sel()
        class Inline(val selections: List<Sel>) : Sel()
    }

    private class Operation(val type: String, val name: String?, val selections: List<Sel>)

    private class Document(val operations: List<Operation>, val fragments: Map<String, List<Sel>>)

    private class Parser(private val s: String) {
        private var i = 0

        fun document(): Document {
            val ops = mutableListOf<Operation>()
            val fragments = mutableMapOf<String, List<Sel>>()
            while (true) {
                skip()
                if (i >= s.length) break
                if (s[i] == '{') {
                    ops += Operation("query", null, selectionSet())
                    continue
                }
                when (val word = name()) {
                    "query", "mutation", "subscription" -> {
                        skip()
                        val opName = if (i < s.length && isNameStart(s[i])) name() else null
                        skip()
                        // Variable definitions are skipped, so their default values are never
                        // applied, unlike the GraphQL spec, which uses the default when a variable
                        // is not supplied.
                        if (peek('(')) skipBalanced('(', ')')
                        directives()
                        ops += Operation(word, opName, selectionSet())
                    }
                    "fragment" -> {
                        val fragName = name()
                        name() // on
                        name() // type condition
                        directives()
                        fragments[fragName] = selectionSet()
                    }
                    else -> throw GraphError("GraphQLParseFailed", "Unexpected '$word' in the document")
                }
            }
            return Document(ops, fragments)
        }

        private fun selectionSet(): List<Sel> {
            expect('{')
            val out = mutableListOf<Sel>()
            while (true) {
                skip()
                if (peek('}')) { i++; return out }
                if (s.startsWith("...", i)) {
                    i += 3
                    skip()
                    if (peek('{') || s.startsWith("on", i) && i + 2 < s.length && !isNamePart(s[i + 2])) {
                        // Type conditions are read and dropped, here and in fragment definitions,
                        // so every fragment applies to any object; the GraphQL spec applies a
                        // fragment only when the type matches.
                        if (!peek('{')) { name(); name() }
                        directives()
                        out += Sel.Inline(selectionSet())
                    } else {
                        out += Sel.Spread(name())
                        directives()
                    }
                    continue
                }
                var alias = name()
                var fieldName = alias
                skip()
                if (peek(':')) { i++; fieldName = name() }
                skip()
                val args = if (peek('(')) arguments() else emptyMap()
                directives()
                skip()
                val sub = if (peek('{')) selectionSet() else null
                out += Sel.Field(alias, fieldName, args, sub)
            }
        }

        private fun arguments(): Map<String, Any?> {
            expect('(')
            val out = LinkedHashMap<String, Any?>()
            while (true) {
                skip()
                if (peek(')')) { i++; return out }
                val n = name()
                expect(':')
                out[n] = value()
            }
        }

        private fun directives() {
            while (true) {
                skip()
                if (!peek('@')) return
                i++
                name()
                skip()
                if (peek('(')) arguments()
            }
        }

        private fun value(): Any? {
            skip()
            val c = s[i]
            return when {
                c == '$' -> { i++; Var(name()) }
                c == '"' -> string()
                c == '[' -> {
                    i++
                    val out = mutableListOf<Any?>()
                    while (true) { skip(); if (peek(']')) { i++; break }; out += value() }
                    out
                }
                c == '{' -> {
                    i++
                    val out = LinkedHashMap<String, Any?>()
                    while (true) { skip(); if (peek('}')) { i++; break }; val n = name(); expect(':'); out[n] = value() }
                    out
                }
                c == '-' || c.isDigit() -> {
                    val start = i
                    i++
                    while (i < s.length && (s[i].isDigit() || s[i] in ".eE+-")) i++
                    s.substring(start, i).toDouble()
                }
                else -> when (val word = name()) {
                    "true" -> true
                    "false" -> false
                    "null" -> null
                    else -> word
                }
            }
        }

        private fun string(): String {
            if (s.startsWith("\"\"\"", i)) {
                val end = s.indexOf("\"\"\"", i + 3)
                // Block strings keep their raw text with no indentation removal, unlike the
                // GraphQL spec's block string rules.
                val text = s.substring(i + 3, end)
                i = end + 3
                return text
            }
            i++
            val out = StringBuilder()
            while (s[i] != '"') {
                if (s[i] == '\\') {
                    i++
                    when (s[i]) {
                        'n' -> out.append('\n')
                        't' -> out.append('\t')
                        'u' -> { out.append(s.substring(i + 1, i + 5).toInt(16).toChar()); i += 4 }
                        else -> out.append(s[i])
                    }
                } else out.append(s[i])
                i++
            }
            i++
            return out.toString()
        }

        private fun skipBalanced(open: Char, close: Char) {
            var depth = 0
            while (i < s.length) {
                val c = s[i++]
                if (c == '"') { i--; string(); continue }
                if (c == open) depth++
                if (c == close && --depth == 0) return
            }
        }

        private fun name(): String {
            skip()
            val start = i
            if (i >= s.length || !isNameStart(s[i])) throw GraphError("GraphQLParseFailed", "Name expected at $i")
            while (i < s.length && isNamePart(s[i])) i++
            return s.substring(start, i)
        }

        private fun expect(c: Char) {
            skip()
            if (!peek(c)) throw GraphError("GraphQLParseFailed", "'$c' expected at $i")
            i++
        }

        private fun peek(c: Char) = i < s.length && s[i] == c

        private fun skip() {
            while (i < s.length) {
                val c = s[i]
                if (c == '#') { while (i < s.length && s[i] != '\n') i++ }
                else if (c.isWhitespace() || c == ',') i++
                else return
            }
        }

        private fun isNameStart(c: Char) = c == '_' || c.isLetter()
        private fun isNamePart(c: Char) = c == '_' || c.isLetterOrDigit()
    }
}
