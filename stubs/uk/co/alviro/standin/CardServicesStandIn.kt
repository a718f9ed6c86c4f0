// Stand-in, not the project's code: a small working replacement, on this machine, for the servers the
// app talks to and that can't be had — the mobile REST API (uk.co.alviro.android.ApiFactory), the
// BFF (bff_rest, library_openapi_generator), GraphQL (uk.co.alviro.graphql and the Apollo
// operations) and the card-application API (library_api_acquisitions). One JDK HttpServer serves
// them all: REST routes are matched on the tail of the request path, so any base URL that points
// here (mobile, BFF or acquisitions, with or without a version segment) reaches them; a path ending
// in "graphql" is the GraphQL endpoint. State is in memory, seeded from seed.json beside this file
// (or the file that the system property card.services.seed names), and requests change it.
// Start: CardServicesStandIn().start(0) returns the port; the app's base URLs are pointed at
// http://127.0.0.1:<port>/ through the system property card.services.url (see baseUrl()).
package uk.co.alviro.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CardServicesStandIn(private val seedFile: File = defaultSeed()) {

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private lateinit var state: StandInState
    private val graphQL = StandInGraphQL({ state.graph() }, { state.mutation(it) })
    private val routes = mutableListOf<Route>()

    /** Starts serving on [port] of the loopback address (0 takes a free one) and returns the port. */
    @Synchronized
    fun start(port: Int): Int {
        stop()
        @Suppress("UNCHECKED_CAST")
        state = StandInState(StandInJson.parse(seedFile.readText()) as Map<String, Any?>)
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        executor = Executors.newCachedThreadPool { r -> Thread(r, "card-services-stand-in").apply { isDaemon = true } }
        http.executor = executor
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        val bound = http.address.port
        state.baseUrl = "http://127.0.0.1:$bound/"
        System.setProperty(URL_PROPERTY, state.baseUrl)
        return bound
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        executor?.shutdownNow()
        executor = null
    }

    /** The one-time codes the stand-in has "texted" to the customer, newest last. */
    val sentCodes: List<String> get() = state.sentCodes.toList()

    /** The feature toggles that the app reads (features/getfeatures), by name; set before the app starts. */
    val features: MutableMap<String, Any?> get() = state.features

    /** The customer's entitlements (name to "allow"), which the account details hand the app; set before the app starts. */
    @Suppress("UNCHECKED_CAST")
    val entitlements: MutableMap<String, Any?> get() = state.customer["entitlements"] as MutableMap<String, Any?>

    /** The customer's details, by field (e.g. statementDelivery, "paper" or "eStatement"): the server's books. */
    val customer: MutableMap<String, Any?> get() = state.customer

    /** The customer's account (balance, limit, dates), by field: the server's books, which move between the app's requests. */
    val account: MutableMap<String, Any?> get() = state.account

    /** The account's transactions (each by field), the server's books: a test books a new one here. */
    val transactions: MutableList<MutableMap<String, Any?>> get() = state.txns

    /** The payment sessions (pspSessionId) that 3-D Secure has authenticated: no 3-D Secure server stands in, so none unless a test plays one. */
    val authenticatedSessions: MutableSet<String> get() = state.authenticated

    /** The direct debit set up on the account (amountType, amount, bank details), or null: the server's books. */
    val directDebit: Map<String, Any?>? get() = state.directDebit

    /** How long, in seconds, a signed-in session lasts (an hour): a test sets a short one to be away longer than a session. */
    var sessionSeconds: Int get() = state.sessionSeconds
        set(value) { state.sessionSeconds = value }

    /** The brand (the app's X-App-Brand) whose service is closed: the BFF's features answer BrandClosed for it; null, none. */
    var closedBrand: String? get() = state.closedBrand
        set(value) { state.closedBrand = value }

    /** The oldest app version (X-App-Version) that the mobile API and GraphQL serve; an older one gets the tombstone answer. */
    var minimumAppVersion: String? get() = state.minimumAppVersion
        set(value) { state.minimumAppVersion = value }

    /** The welcome portal's state (showWelcomeScreen, widgets), which the app asks for after a sign-in. */
    val welcome: MutableMap<String, Any?> get() = state.welcome

    /** The account's interest relief offer (status AVAILABLE, INVALID, INITIATED or ACCEPTED; optedIn): the server's books. */
    val interestRelief: MutableMap<String, Any?> get() = state.interestRelief

    /** The inbox's letters; one the customer has read is marked "isRead". */
    val inbox: List<MutableMap<String, Any?>> get() = state.inbox

    /** The account's banners and interstitials; one the customer has dismissed is marked "dismissed". */
    val notifications: List<MutableMap<String, Any?>> get() = state.notificationList

    /** The bodies of the passcode sign-in requests (a new device's with its code, a bound device's) received, oldest first. */
    val signInRequests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    private class Call(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val raw: String,
    ) {
        val body: Any? = StandInJson.parse(raw)

        /** The first value under [key] anywhere in the body, however the client wrapped it. */
        fun find(vararg keys: String): Any? {
            for (key in keys) deep(body, key)?.let { return it }
            for (key in keys) query[key]?.let { return it }
            return null
        }

        fun text(vararg keys: String): String? = find(*keys)?.let { if (it is Double) fmt(it) else it.toString() }

        fun token(): String? = headers["authorization"]?.removePrefix("Bearer ")?.removePrefix("bearer ")?.trim()
            ?.takeIf { it.isNotEmpty() }

        private fun deep(node: Any?, key: String): Any? = when (node) {
            is Map<*, *> -> if (node.containsKey(key)) node[key] else node.values.firstNotNullOfOrNull { deep(it, key) }
            is List<*> -> node.firstNotNullOfOrNull { deep(it, key) }
            else -> null
        }
    }

    private class Reply(val code: Int, val body: ByteArray, val type: String = "application/json", val headers: Map<String, String> = emptyMap())

    /** OPEN needs no token, PART takes the token that verifyusername hands out, FULL one from a completed sign-in. */
    private class Route(val method: String, pattern: String, val level: Int, val handler: (Call) -> Any?) {
        val segments = pattern.split('/').filter { it.isNotEmpty() }
        val literals = segments.count { !it.startsWith("{") }

        fun match(method: String, path: List<String>): Map<String, String>? {
            if (method != this.method || path.size < segments.size) return null
            val tail = path.subList(path.size - segments.size, path.size)
            val params = mutableMapOf<String, String>()
            for ((p, s) in segments.zip(tail)) {
                if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (!p.equals(s, true)) return null
            }
            return params
        }
    }

    private class Failure(val code: Int, val type: String, message: String, val data: Any? = null) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val path = uri.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val query = (uri.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val method = exchange.requestMethod.uppercase()
            synchronized(this) {
                if (path.lastOrNull()?.endsWith("graphql", true) == true) {
                    graphQLReply(Call(method, uri.path, emptyMap(), query, headers, raw))
                } else {
                    // The mobile API (its base's "api" segment) answers an app older than the minimum with its tombstone (418).
                    if (path.firstOrNull() == "api" && state.tooOld(headers["x-app-version"])) throw Failure(418, "Tombstone", state.tombstone())
                    val candidates = routes.sortedWith(compareByDescending<Route> { it.segments.size }.thenByDescending { it.literals })
                    var found: Reply? = null
                    for (route in candidates) {
                        val params = route.match(method, path) ?: continue
                        val call = Call(method, uri.path, params, query, headers, raw)
                        if (route.level != OPEN) state.authorise(call.token(), route.level == PART)
                        found = toReply(route.handler(call))
                        break
                    }
                    found ?: throw Failure(404, "InvalidRequestException", "No such endpoint: $method ${uri.path}")
                }
            }
        } catch (f: Failure) {
            Reply(f.code, StandInJson.write(errorBody(f.type, f.message, f.data)).toByteArray())
        } catch (e: Exception) {
            Reply(500, StandInJson.write(errorBody("InternalServerError", e.toString(), null)).toByteArray())
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun toReply(value: Any?): Reply = when (value) {
        is Reply -> value
        else -> Reply(200, StandInJson.write(value).toByteArray())
    }

    private fun graphQLReply(call: Call): Reply {
        // An app older than the minimum gets the error that the app's GraphQL client reads as a tombstone.
        if (state.tooOld(call.headers["x-app-version"])) {
            return Reply(200, StandInJson.write(linkedMapOf("data" to null, "errors" to listOf(linkedMapOf("message" to "graphql.GraphQLException: " + state.tombstone())))).toByteArray())
        }
        state.authorise(call.token(), false)
        val request = call.body as? Map<*, *>
        val document = request?.get("query") as? String ?: call.query["query"]
            ?: throw Failure(400, "InvalidRequestException", "A GraphQL request needs a query document")
        val operation = request?.get("operationName") as? String ?: call.query["operationName"]
        @Suppress("UNCHECKED_CAST")
        val variables = (request?.get("variables") ?: StandInJson.parse(call.query["variables"])) as? Map<String, Any?> ?: emptyMap()
        return Reply(200, StandInJson.write(graphQL.execute(document, operation, variables)).toByteArray())
    }

    private fun errorBody(type: String, message: String?, data: Any?) = linkedMapOf(
        "status" to "error",
        "errors" to listOf(linkedMapOf("type" to type, "message" to (message ?: type), "data" to data)),
    )

    private fun ok(data: Any?) = linkedMapOf("status" to "success", "data" to data)

    private fun get(pattern: String, level: Int = FULL, handler: (Call) -> Any?) { routes += Route("GET", pattern, level, handler) }
    private fun post(pattern: String, level: Int = FULL, handler: (Call) -> Any?) { routes += Route("POST", pattern, level, handler) }
    private fun put(pattern: String, level: Int = FULL, handler: (Call) -> Any?) { routes += Route("PUT", pattern, level, handler) }
    private fun patch(pattern: String, level: Int = FULL, handler: (Call) -> Any?) { routes += Route("PATCH", pattern, level, handler) }
    private fun delete(pattern: String, level: Int = FULL, handler: (Call) -> Any?) { routes += Route("DELETE", pattern, level, handler) }

    init {
        // ---- sign-in: username, passcode digits, one-time code, tokens ----
        post("verifyusername", level = OPEN) { c -> ok(state.verifyUsername(c.text("username", "userName", "email") ?: c.raw.trim('"'))) }
        post("auth/verifyusername", level = OPEN) { c -> ok(state.verifyUsername(c.text("username", "userName", "email") ?: c.raw.trim('"'))) }
        get("getpasscodedigits", level = PART) { ok(state.challenge()) }
        get("getpasscodechallengestepup", level = PART) { ok(state.challenge()) }
        post("signinbytokenpasscode", level = PART) { c -> signInRequests += c.raw; ok(state.signIn(c, otp = false)) }
        post("signinbypasscodeotptoken", level = PART) { c ->
            signInRequests += c.raw
            // The code first: a refused code leaves the passcode challenge standing for the retry.
            state.checkOneTimeCode(c.text("otp", "code", "passcodeOtp"))
            state.checkPasscode(c)
            ok(linkedMapOf("boundToken" to state.issueSession(), "partBoundToken" to state.issueSession()))
        }
        post("answerpasscodechallengestepup", level = PART) { c -> state.checkPasscode(c); ok(state.issueSession()) }
        post("auth/verifypasscode", level = PART) { c -> ok(state.signIn(c, otp = false)) }
        post("signinbiometric", level = PART) { c -> ok(state.signInBiometric(c.text("deviceId"))) }
        post("otp/send", level = PART) { ok(state.sendCode()) }
        post("otp/resend", level = PART) { ok(state.sendCode()) }
        post("refreshtoken", level = OPEN) { c -> state.refresh(c.text("refreshToken", "refresh_token")) }
        post("auth/refreshtoken", level = OPEN) { c -> state.refresh(c.text("refreshToken", "refresh_token")) }
        post("logout", level = PART) { c -> state.logout(c.token()); ok(true) }
        post("authorizationcode") { ok(linkedMapOf("code" to "AC-" + UUID.randomUUID())) }
        post("device/createdevice", level = PART) { c -> ok(linkedMapOf("isSuccessful" to state.registerDevice(c.text("deviceId"), c.text("type")))) }
        post("device/updatebiometricfailure", level = PART) { ok(linkedMapOf("remainingAttempts" to state.biometricFailure())) }
        post("device/updatebiometricfailurestepup", level = PART) { ok(linkedMapOf("remainingAttempts" to state.biometricFailure())) }
        post("devicebinding/generate", level = PART) { c -> ok(state.bindDevice(c.text("deviceName", "description") ?: "device")) }
        post("devicebinding/validate", level = PART) { c -> ok(c.text("deviceId") in state.devices || c.text("boundToken") in state.boundTokens) }
        get("discovery", level = OPEN) { ok(state.discovery()) }
        post("integrity/token", level = OPEN) { listOf(linkedMapOf("verdict" to "MEETS_DEVICE_INTEGRITY", "valid" to true)) }

        // ---- account and account summary ----
        get("account/details") { ok(state.accountDetails()) }
        get("account/fulldetails") { ok(state.fullDetails()) }
        get("account/accountsummarydetailed") { ok(state.accountSummary()) }
        get("account/cvv") { ok(linkedMapOf("cvv" to state.primaryCard()["cvv"].toString())) }
        post("account/setspendcap") { c -> ok(state.setSpendCap(c)) }
        post("creditlimitincrease/requestcreditlimitincrease") { ok(state.requestCreditLimitIncrease()) }
        get("engagements") { ok(linkedMapOf("offers" to state.engagementOffers(), "engagements" to listOf("offers", "rewards"))) }

        // ---- transactions and statements ----
        get("transactions") { ok(state.transactions(null).map { state.restTransaction(it) }) }
        get("transactions/{statementId}") { c -> ok(state.transactions(c.params["statementId"]).map { state.restTransaction(it) }) }
        get("transactions/authorisations") { ok(linkedMapOf("authorisationPendingTransaction" to state.pendingAuthorisations().firstOrNull())) }
        patch("transactions/authorisations") { c -> ok(state.decideAuthorisation(c)) }
        get("statements") { ok(state.statements().map { state.statementDate(it) }) }
        get("statements/{statementId}") { c -> ok(state.statementOverview(c.params["statementId"]!!)) }
        get("statements/{statementId}/pdf") { c -> ok(state.statementPdfBase64(c.params["statementId"]!!)) }
        post("statements/pdf") { c -> ok(state.statementPdfBase64(c.text("statementId")!!)) }
        post("statement/attachment/{date}") { c -> state.statementAttachment(c.params["date"]!!) }
        get("statement/attachment/{date}") { c -> state.statementAttachment(c.params["date"]!!) }

        // ---- payments, saved cards and payment sessions ----
        post("payments") { c -> ok(state.makePayment(c)) }
        put("payments/session/{sessionId}") { c -> ok(state.completeSession(c.params["sessionId"]!!, c.query["idempotencyKey"])) }
        get("payments/getsavedcards") { ok(linkedMapOf("success" to linkedMapOf("cards" to state.savedCards), "cards" to state.savedCards)) }
        post("payments/makecarddefault") { c -> state.makeDefault(c.text("token")); ok(true) }
        post("payments/deletesavedcard") { c -> state.deleteSavedCard(c.text("token")); ok(true) }

        // ---- faster payments (bank transfer) ----
        get("elvara/getpaymentamounts") { ok(state.payOnlineAmounts()) }
        post("elvara/createpayment") { c -> ok(state.createFasterPayment(c)) }
        get("elvara/retrievepaymentstatus") { c -> ok(state.fasterPaymentStatus(c.query["paymentId"] ?: c.text("paymentId"))) }
        // The bank's page, where the customer authorises the transfer or cancels it (decision=cancel).
        get("elvara/bank/{id}", level = OPEN) { c -> ok(state.bankDecides(c.params["id"], c.text("decision"))) }

        // ---- direct debit ----
        put("directdebit/updatedirectdebit") { c -> ok(state.setUpDirectDebit(c.find("setUpDirectDebitData") as? Map<*, *> ?: c.body as? Map<*, *> ?: emptyMap<String, Any?>())) }
        post("directdebit/setupdirectdebit") { c -> ok(state.setUpDirectDebit(c.find("setUpDirectDebitData") as? Map<*, *> ?: c.body as? Map<*, *> ?: emptyMap<String, Any?>())) }
        post("directdebit/validatebankdetails") { c -> ok(state.validBankDetails(c.text("bankAccountNumber", "accountNumber"), c.text("sortCode"))) }

        // ---- cards: activation, freeze, lost and stolen ----
        get("cardsactivation/cards") { ok(linkedMapOf("cards" to state.cards.map { state.activeCard(it) })) }
        get("cardsactivation/getcardsnumbers") { ok(linkedMapOf("cards" to state.cards.map { state.cardNumbers(it) })) }
        post("cardsactivation/activate") { c -> ok(state.activateCard(c.text("cardNumber", "lastFourDigits", "selectedCardId"))) }
        post("cards/freeze") { c -> ok(state.activeCard(state.freeze(c.text("cardNumber"), true))) }
        post("cards/unfreeze") { c -> ok(state.activeCard(state.freeze(c.text("cardNumber"), false))) }
        get("cardsloststolen/getcardstoreportlostandstolen") { ok(linkedMapOf("cards" to state.cards.filter { it["isBlocked"] != true }.map { state.cardNumbers(it) })) }
        post("cardsloststolen/reportcardloststolen") { c -> ok(state.reportLostOrStolen(c)) }

        // ---- inbox ----
        get("inbox") { ok(state.inboxMessages()) }
        get("inbox/messages") { ok(state.inboxMessages()) }
        patch("inbox/markmessageasread") { c -> ok(linkedMapOf("markMsgAsRead" to state.markRead(c.query["documentId"] ?: c.text("documentId")))) }
        get("inbox/attachment/{documentId}") { c -> ok(state.inboxAttachment(c.params["documentId"]!!)) }
        get("attachment/{attachmentId}") { c -> state.attachment(c.params["attachmentId"]!!) }
        post("attachment/{attachmentId}") { c -> state.attachment(c.params["attachmentId"]!!) }

        // ---- preferences and notifications ----
        post("preference/getmarketingpref") { ok(state.marketingPreferences()) }
        post("preference/updatemarketingpref") { c -> ok(state.updateMarketing(c)) }
        // The delivery is answered as its bare name, and an update as whether it was stored.
        get("preference/getstatementdeliverypref") { ok(state.customer["statementDelivery"]) }
        post("preference/updatestatementdeliverypref") { c ->
            state.customer["statementDelivery"] = c.text("deliveryPreference") ?: c.raw.trim('"')
            ok(true)
        }
        get("notification") { c -> ok(state.notifications(c.query["interstitial"] != "false", c.query["banner"] != "false")) }
        post("notification/dismiss") { c -> ok(linkedMapOf("dismissed" to state.dismiss(c.text("id")))) }

        // ---- offers, retailers, rewards, instalment plans ----
        get("offers") { linkedMapOf("offers" to state.offers()) }
        post("offers/track") { c -> state.trackedOffers += c.text("offerId", "id") ?: ""; linkedMapOf("tracked" to true) }
        get("content/retailers") { c -> state.retailers(c.query["category"]) }
        get("content/retailers/{name}") { c -> state.retailer(c.params["name"]!!) }
        get("rewards") { ok(state.rewardsSummary()) }
        post("rewards/optin") { c -> state.account["rewardsOptIn"] = c.find("optIn", "rewardsOptIn") != false; ok(true) }
        get("instalmentplans") { ok(state.instalmentPlans) }
        get("instalmentplans/summary") { ok(state.planSummary()) }
        // Only an active plan can be cancelled; the answer is the plan as it now stands.
        post("instalmentplans/{id}/cancel") { c ->
            val plan = state.instalmentPlans.firstOrNull { it["planId"] == c.params["id"] }
                ?: throw Failure(404, "NotFoundException", "No such instalment plan")
            if (plan["status"] != "ACTIVE") throw Failure(400, "InvalidRequestException", "Only an active plan can be cancelled")
            plan["status"] = "CANCELLED"
            ok(plan)
        }

        // ---- credit coach ----
        get("credithistory/getuserregistration") { ok(state.creditCoachRegistration()) }
        post("credithistory/registernewuser") { state.creditCoach["registered"] = true; state.creditCoach["consent"] = true; ok(linkedMapOf("success" to true)) }
        post("credithistory/updateuserregistration") { c ->
            state.creditCoach["consent"] = c.find("consentGiven") == true
            ok(linkedMapOf("consentGiven" to state.creditCoach["consent"]))
        }
        post("credithistory/unregisteruser") { state.creditCoach["registered"] = false; state.creditCoach["consent"] = false; ok(linkedMapOf("success" to true)) }
        get("credithistory/getcreditsummary") { ok(state.creditSummary()) }
        get("credithistory/getsteps") { ok(linkedMapOf("counts" to listOf(linkedMapOf("count" to state.creditCoachSteps.size)), "steps" to state.creditCoachSteps)) }
        post("credithistory/sendmievent") { c -> state.creditCoachEvents += c.text("eventType") ?: ""; ok(linkedMapOf("success" to true)) }
        get("credithistory/creditviewurl/{page}") { c -> ok(linkedMapOf("responseUrl" to state.baseUrl + "creditview/" + c.params["page"])) }

        // ---- welcome portal, feature toggles, remote configuration ----
        get("welcomeportal/checkwelcomescreenstatus") { ok(state.welcome["showWelcomeScreen"] == true) }
        put("welcomeportal/updatewelcomescreenstatus") { c -> state.welcome["showWelcomeScreen"] = c.find("showWelcomeScreen") == true; ok(true) }
        get("welcomeportal/getwidgetsprogress") { ok(state.widgets) }
        get("accountsetup/getwidgetsprogress") { ok(state.widgets) }
        put("welcomeportal/updatesinglewidgetprogress") { c ->
            // The app names a widget by its constant ("DirectDebit"); the progress lists it as "directDebit".
            val type = (c.text("type", "widgetName") ?: c.raw.trim('"')).replaceFirstChar { it.lowercase() }
            state.widgets[type] = c.find("completed") ?: true
            ok(true)
        }
        get("features/getfeatures") { ok(state.features).also { it.putAll(state.features) } }
        get("features", level = OPEN) { c ->
            if (state.closedBrand != null && c.headers["x-app-brand"].equals(state.closedBrand, true)) throw Failure(410, "BrandClosed", "The brand is closed")
            linkedMapOf("featureToggles" to state.featureToggles(), "userHash" to state.customer["customerNumber"])
        }
        get("healthcheck", level = OPEN) { linkedMapOf("status" to "UP") }
        get("testing/responses", level = OPEN) { state.localResponses }
        post("testing/responses", level = OPEN) { c -> (c.body as? Map<*, *>)?.also { state.localResponses += it } }
        delete("testing/responses", level = OPEN) { state.localResponses.clear(); "cleared" }

        // ---- card application (acquisitions API and the BFF's applications) ----
        applicationRoutes()
    }

    private fun applicationRoutes() {
        fun app(c: Call) = state.application(c.params["id"])
        // acquisitions API
        post("addresslookup", level = OPEN) { c -> state.addressLookup(c.text("postcode", "postCode"), "addressLookupSuccess", "addressLookupFailure") }
        post("getaddress", level = OPEN) { c -> state.address(c.text("id"), "getAddressSuccess") }
        post("applicant", level = OPEN) { c -> Reply(200, StandInJson.write(state.saveApplicant(state.application(null, fresh = true), c)).toByteArray(), headers = state.applicantTokens()) }
        patch("applicant", level = OPEN) { c -> state.saveApplicant(state.application(null), c) }
        post("applicant/login", level = OPEN) { c -> Reply(200, StandInJson.write(state.applicantLogin(c)).toByteArray(), headers = state.applicantTokens()) }
        post("applicant/validatecontact", level = OPEN) { state.validateContacts(state.application(null)) }
        post("applicant/quote", level = OPEN) { state.quote(state.application(null)) }
        post("applicant/apply", level = OPEN) { state.decide(state.application(null)) }
        post("applicant/register", level = OPEN) { c -> state.registerApplicant(state.application(null), c.text("passCode", "passcode"), "registerSuccess", "registerFailure") }
        post("applicant/board", level = OPEN) { state.board(state.application(null)) }
        get("applicant/document/{document}/{type}", level = OPEN) { c -> state.legalDocument(c.params["document"]!!, c.params["type"]!!) }
        post("requestsmscodeforaml", level = OPEN) { state.sendCode(); linkedMapOf("state" to "preSignScaInitiateSuccess", "subState" to "") }
        post("verifysmscodeforaml", level = OPEN) { c -> state.verifyApplicantCode(c.text("code", "passcode"), "preSignScaAuthenticateSuccess", "preSignScaAuthenticateFailure") }
        post("sendpennydropcode", level = OPEN) { c -> state.sendPennyDrop(c, "amlInitiateSuccess", "amlInitiateFailure") }
        post("validatepennydropcode", level = OPEN) { c -> state.verifyApplicantCode(c.text("code", "passcode"), "amlAuthenticateSuccess", "amlAuthenticateFailure") }
        // the BFF's applications
        post("address/search-address", level = OPEN) { c -> state.addressLookup(c.text("postCode", "postcode"), "SUCCESS", "FAILURE") }
        post("addresses", level = OPEN) { c -> state.address(c.text("id"), "SUCCESS") }
        post("applications", level = OPEN) { c -> state.saveApplicant(state.application(null, fresh = true), c) }
        put("applications/{id}", level = OPEN) { c -> state.saveApplicant(app(c), c) }
        get("applications/{id}", level = OPEN) { c -> state.retrieved(app(c)) }
        post("applications/{id}/retrieve", level = OPEN) { c -> state.retrieved(app(c)) }
        get("applications/{id}/validate-contacts", level = OPEN) { c -> state.validateContacts(app(c)) }
        post("applications/{id}/eligibility", level = OPEN) { c -> state.quote(app(c)) }
        post("applications/{id}/decision", level = OPEN) { c -> state.decide(app(c)) }
        post("applications/{id}/signature", level = OPEN) { c -> state.sign(app(c), c.text("passcode")) }
        post("applications/{id}/register", level = OPEN) { c -> state.registerApplicant(app(c), c.text("passcode", "passCode"), "USER_REGISTERED", "DECLINE") }
        post("applications/{id}/board", level = OPEN) { c -> state.board(app(c)) }
        get("applications/{id}/documents/{documentType}", level = OPEN) { c -> state.legalDocument(c.params["documentType"]!!, "pdf") }
        post("applications/{id}/kycauthentications/otp", level = OPEN) { c -> state.kycStart(app(c), "otp") }
        post("applications/{id}/kycauthentications/otp/{authId}/resend", level = OPEN) { c -> state.kycStart(app(c), "otp") }
        post("applications/{id}/kycauthentications/otp/{authId}/validate", level = OPEN) { c -> state.kycVerify(app(c), c.text("passcode")) }
        post("applications/{id}/kycauthentications/pennydrop", level = OPEN) { c ->
            state.sendPennyDrop(c, "INITIATED", "INVALID_BANK_DETAILS").let { if (it["state"] == "INITIATED") it + state.kycStart(app(c), "pennydrop") else it }
        }
        post("applications/{id}/kycauthentications/pennydrop/{authId}/validate", level = OPEN) { c -> state.kycVerify(app(c), c.text("passcode")) }
    }

    companion object {
        /** The system property the app's environment settings read the stand-in's base URL from. */
        const val URL_PROPERTY = "card.services.url"

        /** The inbox lists its letters' dates as the app reads them: day, month, two-digit year. */
        private val INBOX_DATE = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yy")

        /** The servers' date-time form, which the app's DateFormatter reads. */
        private val SERVER_DATE_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        private const val OPEN = 0
        private const val PART = 1
        private const val FULL = 2

        /** The error type the mobile API refuses a sign-in with, by the account's status. */
        private val STATUS_ERRORS = mapOf(
            "Locked" to "AccountLockedException", "Blocked" to "AccountBlockedException",
            "Suspended" to "AccountSuspendedException", "SuspectedFraud" to "AccountSuspectedFraud",
        )

        /** The base URL of the running stand-in, or null when none runs in this process. */
        @JvmStatic
        fun baseUrl(): String? = System.getProperty(URL_PROPERTY)

        @JvmStatic
        fun defaultSeed(): File = File(System.getProperty("card.services.seed") ?: "stubs/uk/co/alviro/standin/seed.json")

        internal fun fmt(d: Double): String = if (d == Math.rint(d)) d.toLong().toString() else d.toString()

        /** Starts a stand-in from the command line: optional port, default a free one. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = CardServicesStandIn().start(args.firstOrNull()?.toInt() ?: 0)
            println("card-services stand-in on http://127.0.0.1:$port/")
            Thread.currentThread().join()
        }
    }

    /** The customer's account, in memory. */
    private class StandInState(seed: Map<String, Any?>) {
        var baseUrl = ""
        @Suppress("UNCHECKED_CAST")
        private fun obj(v: Any?): MutableMap<String, Any?> = LinkedHashMap(v as? Map<String, Any?> ?: emptyMap())
        private fun objs(v: Any?): MutableList<MutableMap<String, Any?>> = (v as? List<*> ?: emptyList<Any?>()).map { obj(it) }.toMutableList()

        val customer = obj(seed["customer"])
        /** Other customers, whose account status (Locked, Blocked, Suspended, SuspectedFraud) bars them from signing in. */
        val otherCustomers = objs(seed["otherCustomers"])
        val account = obj(seed["account"])
        val cards = objs(seed["cards"])
        val savedCards = objs(seed["savedCards"])
        val txns = objs(seed["transactions"])
        val statementList = objs(seed["statements"])
        val inbox = objs(seed["inbox"])
        val offerList = objs(seed["offers"])
        val retailerList = objs(seed["retailers"])
        val instalmentPlans = objs(seed["instalmentPlans"])
        val features = obj(seed["features"])
        val welcome = obj(seed["welcome"])
        val widgets = obj(welcome["widgets"])
        val notificationList = objs(seed["notifications"])
        val addresses = objs(seed["addresses"])
        val creditCoach = obj(account["creditCoach"])
        val creditCoachSteps = objs(creditCoach["steps"])
        val creditCoachEvents = mutableListOf<String>()
        val interestRelief = obj(account["interestRelief"])
        val spendCap = obj(account["spendCap"])
        var directDebit: MutableMap<String, Any?>? = null
        val sentCodes = mutableListOf<String>()
        val devices = mutableSetOf<String>()
        val boundTokens = mutableSetOf<String>()
        val trackedOffers = mutableListOf<String>()
        val localResponses = mutableListOf<Map<*, *>>()
        val applications = mutableMapOf<String, MutableMap<String, Any?>>()
        /** The brand whose service is closed and the oldest app version served (seed closedBrand, minimumAppVersion). */
        var closedBrand = seed["closedBrand"] as String?
        var minimumAppVersion = seed["minimumAppVersion"] as String?

        /** Whether [version] (none: not the app's request) is below the minimum, the two compared numerically part by part. */
        fun tooOld(version: String?): Boolean {
            val least = minimumAppVersion?.split('.')?.map { it.toIntOrNull() ?: 0 } ?: return false
            val parts = version?.split('.')?.map { it.toIntOrNull() ?: 0 } ?: return false
            val first = (0 until maxOf(least.size, parts.size)).firstOrNull { parts.getOrElse(it) { 0 } != least.getOrElse(it) { 0 } }
            return first != null && parts.getOrElse(first) { 0 } < least.getOrElse(first) { 0 }
        }

        fun tombstone() = "Minimum version for android is: $minimumAppVersion"

        private val accessTokens = mutableSetOf<String>()
        private val applicantRefreshTokens = mutableSetOf<String>()

        /** The card-application API hands its tokens out in these response headers. */
        fun applicantTokens(): Map<String, String> {
            val refresh = "apr-" + UUID.randomUUID()
            applicantRefreshTokens += refresh
            return mapOf("X-Auth-Token" to "ap-" + UUID.randomUUID(), "X-Refresh-Token" to refresh, "X-Auth-Token-Expires-In" to "900")
        }
        private val partTokens = mutableSetOf<String>()
        private val refreshTokens = mutableSetOf<String>()
        private var challengeKey: String? = null
        private var challengeIndexes = intArrayOf()
        private var codeSession: String? = null
        var attemptsLeft = 3
        /** How long, in seconds, a signed-in session that the stand-in hands out lasts. */
        var sessionSeconds = 3600
        private var biometricAttempts = 3
        private val sessions = mutableMapOf<String, MutableMap<String, Any?>>()
        val authenticated: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        private val fasterPayments = mutableMapOf<String, MutableMap<String, Any?>>()
        /** The bank's word on a transfer that it has not settled: "later" (not yet authorised) or "unreachable", by payment id. */
        private val bankHolds = mutableMapOf<String, String>()
        private val idempotency = mutableSetOf<String>()
        private var nextId = 100

        private fun num(m: Map<String, Any?>, k: String): Double = (m[k] as? Number)?.toDouble() ?: m[k]?.toString()?.toDoubleOrNull() ?: 0.0
        private fun round2(d: Double) = Math.round(d * 100) / 100.0
        private fun today() = LocalDate.now().toString()
        private fun newId(prefix: String) = prefix + (nextId++)

        // ---- sign-in ----

        /** A missing token passes; a given one must be live, and a part-signed-in one serves the sign-in steps only. */
        fun authorise(token: String?, partOk: Boolean) {
            if (token == null || token in accessTokens || partOk && token in partTokens) return
            throw Failure(401, "UnauthorisedException", "The access token is not valid")
        }

        fun registerDevice(deviceId: String?, type: String?): Boolean {
            if (deviceId == null) return false
            devices += deviceId
            return true
        }

        private fun passcode() = customer["passcode"].toString()

        fun verifyUsername(username: String): Map<String, Any?> {
            otherCustomers.firstOrNull { username.equals(it["username"].toString(), true) }?.let {
                val status = it["accountStatus"].toString()
                throw Failure(403, STATUS_ERRORS[status] ?: "AccountNotFoundException", "The account is $status")
            }
            if (!username.equals(customer["username"].toString(), true)) {
                throw Failure(404, "AccountNotFoundException", "No customer has that username")
            }
            val c = challenge()
            val part = "part-" + UUID.randomUUID()
            partTokens += part
            return linkedMapOf(
                "accessToken" to part, "expiresIn" to 600, "tokenType" to "Bearer", "refreshToken" to part,
                "strongCustomerAuthentication" to devices.isEmpty(),
                "mobile" to "*******" + customer["mobileTelephone"].toString().takeLast(4),
                "landline" to null,
                "passcodeChallenge" to c["requiredPasscodeIndexes"],
                "passcodeIndexesKey" to c["passcodeIndexesKey"],
                "passcodeLength" to c["passcodeLength"],
                "customerNumber" to customer["customerNumber"],
            )
        }

        /** A new passcode challenge: three distinct 1-based positions of the passcode. */
        fun challenge(): Map<String, Any?> {
            if (attemptsLeft <= 0) throw Failure(403, "AccountPasscodeLockedException", "The passcode is locked")
            challengeKey = UUID.randomUUID().toString()
            challengeIndexes = (1..passcode().length).shuffled().take(3).sorted().toIntArray()
            return linkedMapOf(
                "passcodeIndexesKey" to challengeKey, "passcodeLength" to passcode().length,
                "requiredPasscodeIndexes" to challengeIndexes.toList(), "customerNumber" to customer["customerNumber"],
            )
        }

        fun checkPasscode(c: Call) {
            if (attemptsLeft <= 0) throw Failure(403, "AccountPasscodeLockedException", "The passcode is locked")
            val details = c.find("passcodeDetails")
            // The BFF sends a pair: the challenge key first, then the asked-for digits in order.
            val pair = (details as? Map<*, *>)?.takeIf { it.containsKey("first") }
            val key = pair?.get("first")?.toString() ?: c.text("passcodeIndexesKey")
            val digits = if (pair != null) {
                challengeIndexes.zip(pair["second"].toString().toList()).associate { (i, ch) -> i to ch.digitToIntOrNull() }
            } else (details as? List<*>).orEmpty().mapNotNull { d ->
                val m = d as? Map<*, *> ?: return@mapNotNull null
                val k = (m["key"] ?: m["first"])?.toString()?.toDoubleOrNull()?.toInt()
                val v = (m["value"] ?: m["second"])?.toString()?.toDoubleOrNull()?.toInt()
                if (k == null || v == null) null else k to v
            }.toMap()
            val right = key != null && key == challengeKey && challengeIndexes.isNotEmpty() &&
                challengeIndexes.all { i -> digits[i] == passcode()[i - 1].digitToInt() }
            if (!right) {
                attemptsLeft--
                if (attemptsLeft <= 0) throw Failure(403, "AccountPasscodeLockedException", "The passcode is locked", linkedMapOf("remainingAttempts" to 0))
                throw Failure(401, "InvalidRequestException", "The passcode digits are wrong", linkedMapOf("remainingAttempts" to attemptsLeft))
            }
            attemptsLeft = 3
            challengeKey = null
        }

        fun sendCode(): Map<String, Any?> {
            val code = customer["oneTimeCode"]?.toString() ?: (100000..999999).random().toString()
            sentCodes += code
            codeSession = UUID.randomUUID().toString()
            return linkedMapOf("canResend" to true, "sessionData" to codeSession)
        }

        fun checkOneTimeCode(code: String?) {
            if (sentCodes.isEmpty() || code != sentCodes.last()) {
                throw Failure(401, "InvalidRequestException", "The one-time code is wrong", linkedMapOf("remainingAttempts" to attemptsLeft))
            }
            sentCodes.clear()
        }

        fun issueSession(): Map<String, Any?> {
            val access = "at-" + UUID.randomUUID()
            val refresh = "rt-" + UUID.randomUUID()
            accessTokens += access
            refreshTokens += refresh
            return linkedMapOf(
                "accessToken" to access, "tokenType" to "Bearer", "expiresIn" to sessionSeconds, "refreshToken" to refresh,
                "access_token" to access, "token_type" to "Bearer", "expires_in" to sessionSeconds, "refresh_token" to refresh,
            )
        }

        fun signIn(c: Call, otp: Boolean): Map<String, Any?> {
            checkPasscode(c)
            if (otp) checkOneTimeCode(c.text("otp"))
            c.text("deviceId")?.let { devices += it }
            return issueSession()
        }

        fun signInBiometric(deviceId: String?): Map<String, Any?> {
            if (deviceId == null || deviceId !in devices) throw Failure(401, "UnauthorisedException", "This device is not bound")
            return issueSession()
        }

        fun biometricFailure(): Int {
            if (biometricAttempts > 0) biometricAttempts--
            return biometricAttempts
        }

        fun bindDevice(name: String): Map<String, Any?> {
            val token = "bt-" + UUID.randomUUID()
            boundTokens += token
            devices += name
            return linkedMapOf("uniqueId" to UUID.randomUUID().toString(), "expiryDate" to LocalDate.now().plusYears(1).toString(), "boundToken" to token)
        }

        fun refresh(token: String?): Any {
            if (token != null && applicantRefreshTokens.remove(token)) {
                return Reply(200, StandInJson.write(linkedMapOf("state" to "refreshSuccess")).toByteArray(), headers = applicantTokens())
            }
            if (token == null || token !in refreshTokens && token !in partTokens) throw Failure(401, "UnauthorisedException", "The refresh token is not valid")
            refreshTokens -= token
            val session = issueSession()
            return linkedMapOf("status" to "success", "state" to "refreshSuccess", "data" to session) + session
        }

        fun logout(token: String?) {
            accessTokens.remove(token)
            partTokens.remove(token)
        }

        fun discovery(): Map<String, Any?> = linkedMapOf(
            "serviceConfiguration" to linkedMapOf("baseUrl" to baseUrl, "endpoints" to linkedMapOf(
                "GetAccountUrl" to "account/details", "SignInByTokenPasscodeUrl" to "signinbytokenpasscode",
                "GetPasscodeDigitsUrl" to "getpasscodedigits", "RefreshTokenUrl" to "refreshtoken",
                "SignInBiometric" to "signinbiometric", "AuthorizationCode" to "authorizationcode",
                "CreateDeviceUrl" to "device/createdevice", "CheckUsernameUrl" to "verifyusername",
            )),
            "menuConfiguration" to emptyList<Any?>(),
            "webViewRedirectLinksConfiguration" to linkedMapOf("baseUrl" to baseUrl, "hyperLinkItems" to emptyList<Any?>()),
        )

        // ---- account ----

        fun balance() = round2(num(account, "currentBalance"))
        fun creditLimit() = num(account, "creditLimit")
        fun available() = round2(creditLimit() - balance())
        fun primaryCard() = cards.first { it["isPrimary"] == true }
        fun minimumDue() = round2(minOf(num(account, "minimumPayment"), maxOf(balance(), 0.0)))

        fun customerData(): Map<String, Any?> = linkedMapOf(
            "customerNumber" to customer["customerNumber"], "title" to customer["title"], "fullName" to customer["fullName"],
            "firstName" to customer["firstName"], "middleName" to customer["middleName"], "email" to customer["email"],
            "dob" to customer["dateOfBirth"], "dateOfBirth" to customer["dateOfBirth"],
            "homeTelephone" to customer["homeTelephone"], "mobileTelephone" to customer["mobileTelephone"],
        )

        /** The mobile API's account details carry their amounts in pence. */
        fun accountDetails(): Map<String, Any?> {
            val card = primaryCard()
            fun pence(pounds: Any?) = pounds?.let { Math.round(it.toString().toDouble() * 100) }
            return linkedMapOf(
                "customer" to customerData(),
                "productDetails" to linkedMapOf("apr" to account["apr"], "isOwnBrand" to account["isOwnBrand"]),
                "accountNumber" to account["accountNumber"], "availableToSpend" to pence(available()),
                "cardExpiry" to card["expiry"], "cardNumber" to card["cardNumber"], "creditLimit" to pence(creditLimit()),
                "currentBalance" to pence(balance()), "currentBalanceRealTime" to pence(balance()), "isoverlimit" to (balance() > creditLimit()),
                "lastPayment" to pence(account["lastPayment"]), "lastPaymentReceived" to account["lastPayment"]?.toString(),
                "lastPaymentReceivedDate" to account["lastPaymentReceivedDate"], "logo" to account["logo"],
                "nextMinimumPayment" to pence(minimumDue()), "org" to account["org"], "paymentDue" to minimumDue().toString(),
                "paymentDueDate" to account["paymentDueDate"], "nextStatementDate" to account["nextStatementDate"],
                "entitlements" to customer["entitlements"],
                "boostAmount" to account["boostAmount"], "currentPaymentDue" to Math.round(minimumDue() * 100).toInt(),
                "paymentRequested" to pence(minimumDue()), "recommendedExtraPayment" to 0, "totalInstalmentBalance" to
                    pence(instalmentPlans.filter { it["status"] == "ACTIVE" }.sumOf { num(it, "remainingBalance") }),
                "lastStatementDate" to account["lastStatementDate"], "statementBalance" to pence(account["lastStatementBalance"]),
                "ddInfo" to directDebit?.let { linkedMapOf("collectionDate" to it["collectionDate"]) },
                "marketingConsent" to customer["marketingConsent"],
                "isInCollections" to (account["isInCollections"] == true), "isInPD36" to false,
                "unreadStatementCount" to 0, "unreadLetterCount" to inbox.count { it["isRead"] != true },
                "isPaymentFreezeActive" to (account["isPaymentFreezeActive"] == true), "isPaymentMatchActive" to (account["isPaymentMatchActive"] == true), "previousBrand" to null,
                "earnedSinceLastStatement" to account["rewardsPendingPoints"], "carriedOver" to 0, "totalCashback" to 0,
            )
        }

        fun fullDetails(): Map<String, Any?> = linkedMapOf(
            "blockCode1" to primaryCard()["blockCode"], "blockCode2" to "", "pD36" to linkedMapOf("on" to false, "date" to "", "cureDate" to ""),
            "hasPromoPlan" to instalmentPlans.isNotEmpty(), "hasBnpl" to false, "isInCollectionsBilling" to (account["isInCollections"] == true),
            "accountNumber" to account["accountNumber"], "hasDirectDebit" to (directDebit != null),
            "paymentDueDate" to account["paymentDueDate"], "ddInfo" to directDebit?.let { linkedMapOf("collectionDate" to it["collectionDate"]) },
        )

        /** The summary carries its amounts in pounds, but the payment due, the boost payment and the repayments since the statement in pence. */
        fun accountSummary(): Map<String, Any?> {
            val card = primaryCard()
            val expiry = card["expiry"].toString()
            val statementBalance = num(account, "lastStatementBalance")
            val paidSinceStatement = txns.filter { it["statementId"] == null && it["category"] == "CREDIT" }.sumOf { -num(it, "amount") }
            val cap = num(spendCap, "capAmount")
            val cycleSpend = round2(txns.filter { it["statementId"] == null && num(it, "amount") > 0 }.sumOf { num(it, "amount") })
            return linkedMapOf(
                "cardNumber" to card["cardNumber"], "customerNumber" to customer["customerNumber"], "accountNumber" to account["accountNumber"],
                "customerEmbossedName" to card["embossedName"], "customerSignatureName" to customer["fullName"],
                "cardExpiryMonth" to expiry.substringBefore('/'), "cardExpiryYear" to expiry.substringAfter('/'),
                "creditLimit" to creditLimit(), "availableToSpend" to available(), "todaysDate" to today(),
                "paymentDueDate" to account["paymentDueDate"], "balanceAmount" to balance(),
                "currentNonBnplBalance" to Math.round(balance()).toInt(), "currentPaymentDue" to Math.round(minimumDue() * 100).toInt(),
                "boostPayment" to Math.round(num(account, "boostAmount") * 100).toInt(), "recommendedExtraPayment" to 0,
                "interestOnBalanceAmount" to round2(balance() * 0.0249), "balanceRepaymentForDirectDebit" to statementBalance,
                "directDebitAmount" to directDebit?.get("amount"), "projectedInterest" to round2(maxOf(statementBalance - paidSinceStatement, 0.0) * 0.0249),
                "arrearsAmount" to 0, "lastStatementBalance" to statementBalance, "apr" to account["apr"],
                "creditLimitIncreaseAmount" to account["creditLimitOffer"], "currentCycleBillWasPaid" to (paidSinceStatement >= num(account, "minimumPayment")),
                "isCustomerOverdue" to false, "isCustomerDelinquent" to false, "isCustomerOnPaymentPlan" to false,
                "currentCycleSpend" to cycleSpend, "shouldShowSpendingCapUpsell" to (cap == 0.0),
                "typeOfSpendCap" to spendCap["typeOfCap"], "spendCapAmount" to cap,
                "spendCapReached" to (cap > 0 && cycleSpend >= cap), "spendCapExceededAmount" to if (cap > 0) maxOf(cycleSpend - cap, 0.0) else 0.0,
                "suggestedPayments" to listOf(
                    linkedMapOf("amount" to minimumDue(), "type" to "CLEAR"),
                    linkedMapOf("amount" to balance(), "type" to "FULL_BALANCE"),
                ),
                "currentRepayments" to 0,
            )
        }

        fun setSpendCap(c: Call): Map<String, Any?> {
            val amount = c.text("capAmount")?.toDoubleOrNull() ?: throw Failure(400, "InvalidParametersException", "capAmount is required")
            if (amount < 0 || amount > creditLimit()) throw Failure(400, "InvalidParametersException", "The cap must lie between 0 and the credit limit")
            spendCap["capAmount"] = amount
            spendCap["typeOfCap"] = c.text("typeOfCap") ?: "Monthly"
            spendCap["typeofAlert"] = c.text("typeofAlert") ?: "None"
            return linkedMapOf("capAmount" to amount)
        }

        fun requestCreditLimitIncrease(): Map<String, Any?> {
            val offer = round2(creditLimit() * 0.25)
            account["creditLimitOffer"] = offer
            return linkedMapOf("creditLimitIncreaseAmount" to offer, "requested" to true)
        }

        // ---- transactions and statements ----

        fun transactions(statementId: String?) = txns.filter { statementId == null || it["statementId"] == statementId }
            .sortedByDescending { it["date"].toString() }

        fun restTransaction(t: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
            "category" to t["category"], "description" to t["description"], "amount" to t["amount"],
            "effectiveDate" to t["date"], "postDate" to t["postedDate"], "referenceNbr" to t["id"],
            "co2Kg" to null, "isClimatePositive" to false, "exchangeRate" to null, "enriched" to null,
        )

        fun graphTransaction(t: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
            "__typename" to "Transaction", "id" to t["id"], "category" to t["category"], "description" to t["description"],
            "amount" to t["amount"], "date" to t["date"], "postedDate" to t["postedDate"], "reference" to t["id"],
            "runningBalance" to t["runningBalance"], "foreignAmount" to null,
            "enrichedData" to t["merchant"]?.let { name ->
                linkedMapOf(
                    "categoryName" to t["category"],
                    "merchant" to linkedMapOf(
                        "name" to name, "logoUrl" to null, "websiteUrl" to null,
                        "address" to linkedMapOf("city" to t["city"], "town" to t["city"], "country" to "GB", "postcode" to null, "labelAddress" to t["city"], "county" to null),
                        "coordinates" to null,
                    ),
                    "receipt" to null,
                )
            },
        )

        fun statements() = statementList.sortedByDescending { it["statementDate"].toString() }

        fun statement(id: String) = statementList.firstOrNull { it["statementId"] == id || it["statementDate"] == id }
            ?: throw Failure(404, "InvalidRequestException", "No statement $id")

        fun statementDate(s: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
            "statementId" to s["statementId"], "startDate" to s["statementStartDate"], "statementDate" to s["statementDate"],
        )

        fun statementOverview(id: String): Map<String, Any?> {
            val s = statement(id)
            return linkedMapOf(
                "previousStatementBalance" to s["previousStatementBalance"], "newTransactionsAndCharges" to s["newTransactionsAndCharges"],
                "paymentsAndCredits" to s["paymentsAndCredits"], "statementBalance" to s["statementBalance"], "hasPdfStatement" to true,
            )
        }

        fun statementPdf(id: String): ByteArray {
            val s = statement(id)
            val lines = mutableListOf(
                "Statement ${s["statementId"]} for ${customer["fullName"]}",
                "Account ${account["accountNumber"]}",
                "Period ${s["statementStartDate"]} to ${s["statementEndDate"]}",
                "Previous balance ${s["previousStatementBalance"]}",
                "New transactions and charges ${s["newTransactionsAndCharges"]}",
                "Payments and credits ${s["paymentsAndCredits"]}",
                "Statement balance ${s["statementBalance"]}",
                "Minimum payment ${s["minimumPayment"]}",
            )
            transactions(s["statementId"].toString()).forEach { lines += "${it["date"]}  ${it["description"]}  ${it["amount"]}" }
            return pdf(lines)
        }

        fun statementPdfBase64(id: String): String = Base64.getEncoder().encodeToString(statementPdf(id))

        fun statementAttachment(date: String): Map<String, Any?> {
            val s = statementList.firstOrNull { it["statementDate"] == date || it["statementId"] == date || it["statementEndDate"] == date || it["statementStartDate"] == date }
                ?: throw Failure(404, "InvalidRequestException", "No statement for $date")
            return linkedMapOf("documentId" to s["statementId"], "type" to "application/pdf", "content" to statementPdfBase64(s["statementId"].toString()))
        }

        /** A one-page PDF holding the given lines of text. */
        private fun pdf(lines: List<String>): ByteArray {
            val text = StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n")
            lines.forEach { text.append('(').append(it.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n") }
            text.append("ET")
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            )
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }

        // ---- payments ----

        /** Lowers the balance by [amount] and books the credit as a transaction. */
        fun applyPayment(amount: Double, description: String): Map<String, Any?> {
            account["currentBalance"] = round2(balance() - amount)
            account["lastPayment"] = amount
            account["lastPaymentReceivedDate"] = today()
            val t = linkedMapOf<String, Any?>(
                "id" to newId("T"), "statementId" to null, "category" to "CREDIT", "description" to description,
                "amount" to -amount, "date" to today(), "postedDate" to today(),
            )
            txns += t
            return t
        }

        private fun amountOf(v: Any?): Double? = when (v) {
            is Number -> v.toDouble()
            is String -> v.toDoubleOrNull()
            is Map<*, *> -> (v["value"] ?: v["amount"] ?: v["pounds"])?.let { amountOf(it) }
            else -> null
        }

        fun makePayment(c: Call): Map<String, Any?> {
            val amount = amountOf(c.find("amount")) ?: throw Failure(400, "InvalidParametersException", "amount is required")
            if (amount <= 0) throw Failure(400, "InvalidParametersException", "The amount must be above zero")
            val key = c.text("idempotencyKey")
            val details = c.find("payingCardDetails") as? Map<*, *> ?: emptyMap<String, Any?>()
            val token = details["cardToken"]?.toString() ?: details["token"]?.toString()
            val session = linkedMapOf<String, Any?>(
                "sessionId" to UUID.randomUUID().toString(), "pspSessionId" to "psp-" + UUID.randomUUID(),
                "pspSessionSecret" to UUID.randomUUID().toString(), "amount" to amount, "idempotencyKey" to key,
                "paymentReference" to newId("PAY"), "saveCardStatus" to "notRequested", "scheme" to "Visa",
            )
            if (token != null) {
                val card = savedCards.firstOrNull { it["token"] == token } ?: throw Failure(400, "MakePaymentException", "0001")
                if (expired(card["expiryDate"].toString())) throw Failure(400, "MakePaymentException", "0003")
                session["scheme"] = card["scheme"]
                session["status"] = "PaymentAuthorized"
                settle(session)
            } else {
                val number = details["cardNumber"]?.toString()?.filter { it.isDigit() } ?: throw Failure(400, "InvalidParametersException", "A card is required")
                if (number.length < 12 || !luhn(number)) throw Failure(400, "MakePaymentException", "0009")
                session["scheme"] = if (number.startsWith("5")) "Mastercard" else "Visa"
                session["status"] = "3DSAuthentication"
                session["cardNumber"] = number
                session["expiry"] = "${details["expiryMonth"]}/${details["expiryYear"].toString().takeLast(2)}"
                session["saveCard"] = details["saveCard"] == true
                session["makeDefault"] = details["makeDefault"] == true
                if (details["saveCard"] == true) session["saveCardStatus"] = if (details["makeDefault"] == true) "requestedAsDefault" else "requested"
            }
            sessions[session["sessionId"].toString()] = session
            return publicSession(session)
        }

        private fun publicSession(s: Map<String, Any?>) = linkedMapOf(
            "sessionId" to s["sessionId"], "pspSessionId" to s["pspSessionId"], "pspSessionSecret" to s["pspSessionSecret"],
            "status" to s["status"], "paymentReference" to s["paymentReference"], "saveCardStatus" to s["saveCardStatus"], "scheme" to s["scheme"],
        )

        private fun settle(session: MutableMap<String, Any?>) {
            val key = session["idempotencyKey"]?.toString()
            if (key != null && !idempotency.add(key)) return
            applyPayment(num(session, "amount"), "PAYMENT RECEIVED - THANK YOU")
        }

        fun completeSession(id: String, idempotencyKey: String?): Map<String, Any?> {
            val session = sessions[id] ?: throw Failure(404, "InvalidRequestException", "No payment session $id")
            // A session is authorised once 3-D Secure has authenticated it; else it is answered as it stands, still awaiting authentication.
            if (session["status"] != "PaymentAuthorized" && session["pspSessionId"] in authenticated) {
                session["status"] = "PaymentAuthorized"
                if (idempotencyKey != null) session["idempotencyKey"] = idempotencyKey
                if (session["saveCard"] == true) {
                    val number = session["cardNumber"].toString()
                    if (session["makeDefault"] == true) savedCards.forEach { it["default"] = false }
                    savedCards += linkedMapOf("token" to "tok-" + UUID.randomUUID(), "lastFourDigits" to number.takeLast(4),
                        "default" to (session["makeDefault"] == true || savedCards.isEmpty()), "scheme" to session["scheme"],
                        "expiryDate" to session["expiry"], "isNewCardNotSavedYet" to false)
                    session["saveCardStatus"] = "successful"
                }
                settle(session)
            }
            return publicSession(session)
        }

        private fun expired(mmyy: String): Boolean {
            val month = mmyy.substringBefore('/').toIntOrNull() ?: return false
            val year = 2000 + (mmyy.substringAfter('/').takeLast(2).toIntOrNull() ?: return false)
            val now = LocalDate.now()
            return year < now.year || year == now.year && month < now.monthValue
        }

        private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, ch ->
            val d = ch.digitToInt()
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0

        fun makeDefault(token: String?) {
            val card = savedCards.firstOrNull { it["token"] == token } ?: throw Failure(404, "InvalidRequestException", "No saved card $token")
            savedCards.forEach { it["default"] = false }
            card["default"] = true
        }

        fun deleteSavedCard(token: String?) {
            if (!savedCards.removeIf { it["token"] == token }) throw Failure(404, "InvalidRequestException", "No saved card $token")
            if (savedCards.none { it["default"] == true }) savedCards.firstOrNull()?.set("default", true)
        }

        fun payOnlineAmounts(): Map<String, Any?> = linkedMapOf(
            "nextPaymentDueDate" to account["paymentDueDate"],
            "amounts" to listOf(
                linkedMapOf("amount" to minimumDue(), "amountType" to "contractualMinimum"),
                linkedMapOf("amount" to num(account, "lastStatementBalance"), "amountType" to "statementBalance"),
                linkedMapOf("amount" to balance(), "amountType" to "currentBalance"),
                // The app's names (PaymentsType): the payment requested is the minimum due, the boosted one adds the account's boost.
                linkedMapOf("amount" to minimumDue(), "amountType" to "requested"),
                linkedMapOf("amount" to round2(minimumDue() + num(account, "boostAmount")), "amountType" to "boosted"),
                linkedMapOf("amount" to num(account, "boostAmount"), "amountType" to "boostedContractualDelta"),
            ),
        )

        fun createFasterPayment(c: Call): Map<String, Any?> {
            val amount = amountOf(c.find("amount")) ?: throw Failure(400, "InvalidParametersException", "amount is required")
            if (amount <= 0) throw Failure(400, "InvalidParametersException", "The amount must be above zero")
            val id = UUID.randomUUID().toString()
            fasterPayments[id] = linkedMapOf("paymentId" to id, "status" to "PaymentPending", "paymentReference" to newId("FP"),
                "paymentDate" to LocalDateTime.now().format(SERVER_DATE_TIME), "amount" to amount, "currency" to (c.text("currency") ?: "GBP"))
            return linkedMapOf("status" to "Pending", "responseUrl" to baseUrl + "elvara/bank/$id", "paymentId" to id)
        }

        /**
         * The customer at the bank's page: a cancelled transfer fails (decision=cancel); one left to authorise later stays pending
         * (later), one the bank is still processing stays in progress (processing), and the bank may not answer about one
         * (unreachable); one authorised is confirmed when the app asks after it.
         */
        fun bankDecides(id: String?, decision: String?): Map<String, Any?> {
            val p = fasterPayments[id] ?: throw Failure(404, "InvalidRequestException", "No payment $id")
            if (p["status"] == "PaymentPending") when (decision) {
                "cancel" -> p["status"] = "PaymentFailed"
                "processing" -> p["status"] = "PaymentInProgress"
                "later", "unreachable" -> bankHolds[id!!] = decision
            }
            return p
        }

        /** The bank confirms a transfer when its status is first asked for, unless it holds it; the balance falls then. */
        fun fasterPaymentStatus(id: String?): Map<String, Any?> {
            val p = fasterPayments[id] ?: throw Failure(404, "InvalidRequestException", "No payment $id")
            if (bankHolds[id] == "unreachable") throw Failure(502, "BankUnavailableException", "The bank did not answer")
            if (p["status"] == "PaymentPending" && bankHolds[id] == null) {
                p["status"] = "PaymentSuccessful"
                applyPayment(num(p, "amount"), "BANK TRANSFER RECEIVED")
            }
            return p
        }

        // ---- direct debit ----

        fun validBankDetails(accountNumber: String?, sortCode: String?): Boolean {
            val a = accountNumber?.filter { it.isDigit() } ?: ""
            val s = sortCode?.filter { it.isDigit() } ?: ""
            return a.length == 8 && s.length == 6 && a.toSet().size > 1
        }

        /** REST sends bankAccountNumber and sortCode; GraphQL a bankDetails list of name/value pairs. */
        fun setUpDirectDebit(d: Map<*, *>): String {
            val pairs = (d["bankDetails"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }.associate { it["name"].toString() to it["value"]?.toString() }
            val accountNumber = (d["bankAccountNumber"] ?: d["accountNumber"] ?: pairs["ACCOUNT_NUMBER"])?.toString()
            val sortCode = (d["sortCode"] ?: pairs["SORT_CODE"])?.toString()
            if (!validBankDetails(accountNumber, sortCode)) return "validationError"
            val type = (d["amountType"] ?: d["option"] ?: "contractualMinimum").toString()
            val amount = when (type) {
                "fullBalance", "FULL_STATEMENT_BALANCE" -> num(account, "lastStatementBalance")
                "fixedPayment", "FIXED_AMOUNT" -> amountOf(d["otherAmount"] ?: d["amount"]) ?: 0.0
                "boostedPayment", "BOOSTED" -> round2(minimumDue() + num(account, "boostAmount"))
                else -> minimumDue()
            }
            if (amount <= 0) return "validationError"
            val due = LocalDate.parse(account["paymentDueDate"].toString())
            directDebit = linkedMapOf("accountName" to (d["accountName"] ?: customer["fullName"]), "accountNumber" to accountNumber,
                "sortCode" to sortCode, "amountType" to type, "otherAmount" to d["otherAmount"], "amount" to amount,
                "exists" to true, "hasAuthorised" to true, "startDate" to today(), "collectionDate" to due.toString(), "status" to "ACTIVE")
            widgets["directDebit"] = true
            return if (due.minusDays(10).isAfter(LocalDate.now())) "successWithinPaymentCycle" else "successOutwithPaymentCycle"
        }

        // ---- cards ----

        fun card(number: String?): MutableMap<String, Any?> = cards.firstOrNull {
            number != null && (it["cardNumber"] == number || it["cardNumber"].toString().endsWith(number) || it["id"] == number)
        } ?: throw Failure(404, "InvalidRequestException", "No card $number")

        fun activeCard(c: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
            "cardNumber" to c["cardNumber"], "isPrimary" to c["isPrimary"], "isPendingActivation" to c["isPendingActivation"], "isFrozen" to c["isFrozen"],
        )

        fun cardNumbers(c: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
            "isActive" to c["isActive"], "isBlocked" to c["isBlocked"], "isPrimary" to c["isPrimary"],
            "isPendingActivation" to c["isPendingActivation"], "lastFourCardNumbers" to c["cardNumber"].toString().takeLast(4).toInt(),
            "cardNumber" to c["cardNumber"], "blockCode" to c["blockCode"],
        )

        fun graphCard(c: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
            "__typename" to "Card", "id" to c["cardNumber"], "cardNumber" to c["cardNumber"], "lastFourDigits" to c["cardNumber"].toString().takeLast(4),
            "isPrimary" to c["isPrimary"], "isActive" to c["isActive"], "isPendingActivation" to c["isPendingActivation"],
            "isFrozen" to c["isFrozen"], "frozen" to c["isFrozen"], "isBlocked" to c["isBlocked"], "name" to c["embossedName"],
            "embossedName" to c["embossedName"], "holderName" to c["holder"], "expiry" to c["expiry"],
            "expiryDate" to c["expiry"].toString().let { "20${it.substringAfter('/')}-${it.substringBefore('/')}-01" },
            "nameOptions" to embossedNameOptions(c),
            "embossedNameOptions" to embossedNameOptions(c),
        )

        fun embossedNameOptions(c: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
            "__typename" to "EmbossedNameOptions", "cardNumber" to c["cardNumber"],
            "selectedOption" to (c["nameOption"] ?: "LONG_SHORT"), "shouldShowTitle" to (c["showTitle"] == true), "title" to customer["title"],
            "options" to nameOptions(c).map { linkedMapOf("__typename" to "NameOption", "id" to it.key, "name" to it.value, "title" to null) },
            "customerServiceAddress" to account["customerServiceAddress"],
        )

        /** The names a card may carry: the first name as initial or in full, the rest as surname alone or with middle names. */
        fun nameOptions(c: Map<String, Any?>): Map<String, String> {
            val parts = c["holder"].toString().uppercase().split(' ').filter { it.isNotEmpty() }
            val first = parts.first()
            val last = parts.last()
            val rest = parts.drop(1).joinToString(" ")
            return linkedMapOf("SHORT_SHORT" to "${first.first()} $last", "LONG_SHORT" to "$first $last",
                "SHORT_LONG" to "${first.first()} $rest", "LONG_LONG" to "$first $rest")
        }

        fun freeze(number: String?, frozen: Boolean): MutableMap<String, Any?> {
            val c = card(number)
            if (c["isBlocked"] == true) throw Failure(400, "InvalidRequestException", "A blocked card can't be changed")
            c["isFrozen"] = frozen
            return c
        }

        fun activateCard(number: String?): Map<String, Any?> {
            val c = if (number == null) cards.first { it["isPendingActivation"] == true } else card(number)
            c["isPendingActivation"] = false
            c["isActive"] = true
            widgets["cardActivation"] = true
            return activeCard(c)
        }

        fun reportLostOrStolen(c: Call): Map<String, Any?> {
            val old = card(c.text("selectedCardId", "cardNumber"))
            if (old["isBlocked"] == true) throw Failure(400, "InvalidRequestException", "The card is already blocked")
            old["isBlocked"] = true
            old["isActive"] = false
            old["blockCode"] = if (c.text("reasonForReplacingCard")?.contains("stol", true) == true) "S" else "L"
            val digits = (old["cardNumber"].toString().dropLast(4) + (1000..9999).random())
            val replacement = LinkedHashMap(old).apply {
                put("cardNumber", digits); put("isBlocked", false); put("blockCode", ""); put("isActive", true)
                put("isPendingActivation", true); put("isFrozen", false); put("cvv", (100..999).random().toString())
            }
            cards += replacement
            return linkedMapOf("replacementCardNumber" to digits.takeLast(4), "blockedCard" to old["cardNumber"].toString().takeLast(4), "success" to true)
        }

        fun pendingAuthorisations(): List<Map<String, Any?>> = txns.filter { it["category"] == "PENDING" && it["authorisation"] == null }.map {
            linkedMapOf("id" to it["id"], "merchantName" to (it["merchant"] ?: it["description"]), "amount" to it["amount"],
                "amountAsInteger" to Math.round(num(it, "amount") * 100).toInt(), "merchantCurrencyCode" to "GBP",
                "transactionDateTime" to it["date"].toString() + "T12:00:00", "pan" to primaryCard()["cardNumber"].toString().takeLast(4),
                "threeDSRequestorAppUrl" to "")
        }

        fun decideAuthorisation(c: Call): String {
            val id = c.text("txnId", "id")
            val t = txns.firstOrNull { it["id"] == id && it["category"] == "PENDING" && it["authorisation"] == null }
                ?: throw Failure(404, "InvalidRequestException", "No authorisation $id")
            val approve = c.text("status")?.lowercase() == "approved"
            t["authorisation"] = if (approve) "approved" else "declined"
            if (!approve) txns.remove(t)
            return t["authorisation"].toString()
        }

        // ---- inbox, preferences, notifications ----

        fun inboxMessages() = inbox.sortedByDescending { it["date"].toString() }.map {
            linkedMapOf("id" to it["documentId"], "documentId" to it["documentId"], "title" to it["title"], "message" to it["body"],
                "attachment" to linkedMapOf("id" to it["documentId"], "documentId" to it["documentId"], "name" to it["title"].toString() + ".pdf",
                    "size" to it["body"].toString().length.toDouble(), "type" to "application/pdf"),
                "read" to it["isRead"], "isRead" to it["isRead"], "type" to it["type"], "status" to if (it["isRead"] == true) "Read" else "Unread",
                "date" to LocalDate.parse(it["date"].toString()).format(INBOX_DATE), "description" to it["description"])
        }

        fun markRead(id: String?): Boolean {
            val m = inbox.firstOrNull { it["documentId"] == id } ?: throw Failure(404, "InvalidRequestException", "No message $id")
            m["isRead"] = true
            return true
        }

        fun inboxAttachment(id: String): Map<String, Any?> {
            val m = inbox.firstOrNull { it["documentId"] == id } ?: throw Failure(404, "InvalidRequestException", "No message $id")
            return linkedMapOf("doctype" to "application/pdf",
                "byteContent" to Base64.getEncoder().encodeToString(pdf(listOf(m["title"].toString(), m["date"].toString(), m["body"].toString()))))
        }

        fun attachment(id: String): Map<String, Any?> =
            if (statementList.any { it["statementId"] == id || it["statementDate"] == id }) statementAttachment(id)
            else inboxAttachment(id).let { linkedMapOf("documentId" to id, "type" to it["doctype"], "content" to it["byteContent"]) }

        val alerts = objs(customer["alerts"])

        fun marketingPreferences(): Map<String, Any?> = linkedMapOf("events" to alerts)

        /** Each event sent replaces the channels of the alert of its type. */
        fun updateMarketing(c: Call): Map<String, Any?> {
            val events = (c.find("events") as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
            if (events.isEmpty()) throw Failure(400, "InvalidParametersException", "No alert preferences were sent")
            for (e in events) {
                val alert = alerts.firstOrNull { it["type"] == e["type"] } ?: throw Failure(400, "InvalidParametersException", "No alert type ${e["type"]}")
                for (k in listOf("push", "email", "sms", "inbox")) e[k]?.let { alert[k] = it == true }
            }
            return linkedMapOf("item" to "updated", "events" to alerts)
        }

        fun notifications(interstitial: Boolean, banner: Boolean): Map<String, Any?> {
            fun shape(n: Map<String, Any?>) = linkedMapOf("interstitialId" to n["interstitialId"], "heading" to n["heading"],
                "subHeading" to n["subHeading"], "content" to n["content"],
                "actionLinks" to listOf(linkedMapOf("order" to 1, "name" to "Open", "deepLink" to n["deepLink"])), "isDismissible" to n["isDismissible"])
            val live = notificationList.filter { it["dismissed"] != true }
            return linkedMapOf(
                "banners" to if (banner) live.filter { it["kind"] == "banner" }.mapIndexed { i, n ->
                    // A banner's own shape (the app's BannerData), not the interstitial's.
                    linkedMapOf("id" to n["interstitialId"], "title" to n["heading"], "content" to n["content"],
                        "isDismissible" to n["isDismissible"], "priority" to i + 1,
                        "actionLink" to linkedMapOf("order" to 1, "name" to "Open", "deepLink" to n["deepLink"]))
                } else emptyList(),
                "interstitial" to if (interstitial) live.firstOrNull { it["kind"] == "interstitial" }?.let { shape(it) } else null,
            )
        }

        fun dismiss(id: String?): Boolean {
            val n = notificationList.firstOrNull { it["interstitialId"] == id } ?: return false
            if (n["isDismissible"] != true) return false
            n["dismissed"] = true
            return true
        }

        // ---- offers, rewards, plans, credit coach, features ----

        // An offer's retailer comes in the offers' own shape (the app's RetailerData), not the retailers' list's.
        fun offers() = offerList.map { o ->
            val r = retailerList.firstOrNull { it["name"] == o["retailer"] }
            LinkedHashMap(o).apply { put("tracked", o["id"] in trackedOffers); put("retailer", r?.let { linkedMapOf("retailerName" to it["name"], "logoImage" to it["logo"]) }); put("campaignImage", r?.get("logo")) }
        }

        // The image is the retailer's logo; the actions are a list, as the app's Offer reads them.
        fun engagementOffers() = offerList.map {
            val logo = retailerList.firstOrNull { r -> r["name"] == it["retailer"] }?.get("logo") ?: ""
            linkedMapOf("id" to it["id"], "title" to it["title"], "shortText" to it["offerDescription"], "longText" to it["offerDescription"],
                "image" to logo, "widgetSize" to "small", "actionData" to listOf(linkedMapOf("text" to it["ctaLabel"], "action" to it["ctaLink"], "type" to "url")),
                "expires" to it["expiryDate"])
        }

        private fun retailerData(r: Map<String, Any?>) = linkedMapOf("name" to r["name"], "description" to r["description"], "logo" to r["logo"],
            "url" to r["url"], "background" to r["background"], "isFeatured" to r["isFeatured"], "isNew" to r["isNew"], "category" to r["category"])

        fun retailers(category: String?) = linkedMapOf("result" to retailerList.filter { category == null || it["category"] == category }.map { retailerData(it) })

        fun retailer(name: String) = linkedMapOf("result" to retailerData(retailerList.firstOrNull { it["name"].toString().equals(name, true) }
            ?: throw Failure(404, "InvalidRequestException", "No retailer $name")))

        fun rewardsSummary() = linkedMapOf("__typename" to "RewardsSummary", "points" to account["rewardsPoints"], "pendingPoints" to account["rewardsPendingPoints"],
            "optedIn" to (account["rewardsOptIn"] != false))

        fun planSummary() = linkedMapOf("numberOfPlans" to instalmentPlans.size,
            "totalRemaining" to round2(instalmentPlans.filter { it["status"] == "ACTIVE" }.sumOf { num(it, "remainingBalance") }),
            "monthlyPayment" to round2(instalmentPlans.filter { it["status"] == "ACTIVE" }.sumOf { num(it, "monthlyRepayment") }))

        fun creditCoachRegistration() = linkedMapOf("consent" to creditCoach["consent"], "registrationDate" to creditCoach["registrationDate"],
            "registered" to creditCoach["registered"], "reportDate" to creditCoach["reportDate"])

        fun creditSummary(): Map<String, Any?> {
            if (creditCoach["registered"] != true) throw Failure(403, "UserDeregisteredException", "Not registered for credit coach")
            return linkedMapOf("creditScore" to creditCoach["creditScore"], "lastCreditScore" to creditCoach["lastCreditScore"],
                "reportDate" to creditCoach["reportDate"],
                "scoreReasonCodes" to listOf(linkedMapOf("code" to "R1", "positive" to true, "message" to "On-time payments")))
        }

        fun featureToggles() = features.map { linkedMapOf("featureName" to it.key, "isEnabled" to (it.value == true)) }

        // ---- card applications ----

        private var currentApplication: String? = null

        fun application(id: String?, fresh: Boolean = false): MutableMap<String, Any?> {
            if (fresh || (id == null && currentApplication == null)) {
                val newId = UUID.randomUUID().toString()
                applications[newId] = linkedMapOf("id" to newId, "applicationRef" to newId("APP"), "customerRef" to newId("CUS"),
                    "state" to "STARTED", "modifiedDate" to LocalDateTime.now().toString())
                currentApplication = newId
                return applications[newId]!!
            }
            return applications[id ?: currentApplication] ?: throw Failure(404, "InvalidRequestException", "No application $id")
        }

        fun addressLookup(postcode: String?, success: String, failure: String): Map<String, Any?> {
            val found = addresses.filter { postcode != null && it["postcode"].toString().replace(" ", "").equals(postcode.replace(" ", ""), true) }
            return linkedMapOf("state" to if (found.isEmpty()) failure else success, "subState" to "",
                "addresses" to found.map { linkedMapOf("id" to it["id"], "address" to listOf("${it["houseNumber"]} ${it["street"]}".trim(), it["town"], it["postcode"])
                    .filter { v -> v != null && v.toString().isNotEmpty() }.joinToString(", ")) })
        }

        fun address(id: String?, success: String): Map<String, Any?> {
            val a = addresses.firstOrNull { it["id"] == id } ?: throw Failure(404, "InvalidRequestException", "No address $id")
            return linkedMapOf<String, Any?>("state" to success, "subState" to "") + a
        }

        fun saveApplicant(app: MutableMap<String, Any?>, c: Call): Map<String, Any?> {
            (c.body as? Map<*, *>)?.forEach { (k, v) -> app[k.toString()] = v }
            app["modifiedDate"] = LocalDateTime.now().toString()
            return linkedMapOf("state" to "applicantSaved", "subState" to "", "analyticsIdentifier" to app["customerRef"],
                "id" to app["id"], "customerRef" to app["customerRef"], "modifiedDate" to app["modifiedDate"])
        }

        fun applicantLogin(c: Call): Map<String, Any?> {
            val app = applications.values.firstOrNull { a ->
                (c.text("applicationRef", "applicationID", "applicationId") ?: a["applicationRef"]) in listOf(a["applicationRef"], a["id"]) &&
                    c.text("dateOfBirth")?.let { it == a["dateOfBirth"] } != false
            } ?: throw Failure(404, "AccountNotFoundException", "No application matches")
            currentApplication = app["id"].toString()
            return linkedMapOf("state" to "loginSuccess", "subState" to "", "applicant" to retrieved(app)["applicant"],
                "eligibility" to retrieved(app)["eligibility"], "analyticsIdentifier" to app["customerRef"])
        }

        fun retrieved(app: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
            "applicationRef" to app["applicationRef"], "state" to app["state"], "subState" to "",
            "applicant" to linkedMapOf("title" to app["title"], "mobile" to app["mobile"], "firstName" to app["firstName"], "lastName" to app["lastName"]),
            "eligibility" to linkedMapOf("isApplicantOver75" to over75(app)),
            "product" to linkedMapOf("apr" to account["apr"]),
        )

        private fun over75(app: Map<String, Any?>): Boolean =
            app["dateOfBirth"]?.toString()?.take(10)?.let { runCatching { LocalDate.parse(it).plusYears(75).isBefore(LocalDate.now()) }.getOrNull() } ?: false

        fun validateContacts(app: Map<String, Any?>): Map<String, Any?> {
            val emailOk = app["email"]?.toString()?.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) ?: false
            val phoneOk = app["mobile"]?.toString()?.filter { it.isDigit() }?.let { it.length == 11 && it.startsWith("07") } ?: false
            val errors = mutableListOf<Map<String, Any?>>()
            if (!emailOk) errors += linkedMapOf("type" to "EMAIL", "message" to "The email address is not valid")
            if (!phoneOk) errors += linkedMapOf("type" to "MOBILE", "message" to "The mobile number is not valid")
            return linkedMapOf("errors" to errors, "areEmailsValid" to emailOk, "arePhonesValid" to phoneOk, "areAddressesValid" to true)
        }

        /** The offer that the applicant's stated income supports: a tenth of it, in steps of 50, from 250 to 1500. */
        fun quote(app: MutableMap<String, Any?>): Map<String, Any?> {
            val income = amountOf(app["grossAnnualIncome"] ?: app["income"]) ?: 0.0
            val limit = minOf(1500.0, Math.floor(income / 10 / 50) * 50)
            app["state"] = if (limit < 250) "REJECTED" else "ACCEPTED"
            app["creditLimit"] = if (limit < 250) 0.0 else limit
            return linkedMapOf("state" to app["state"], "subState" to "", "applicationRef" to app["applicationRef"], "customerRef" to app["customerRef"],
                "isApplicantOver75" to over75(app), "creditLimit" to app["creditLimit"], "apr" to account["apr"], "modifiedDate" to app["modifiedDate"])
        }

        fun decide(app: MutableMap<String, Any?>): Map<String, Any?> {
            if (app["creditLimit"] == null) quote(app)
            if (app["kyc"] != "AUTHENTICATED" && app["state"] == "ACCEPTED" && app.containsKey("kycAuthId")) app["state"] = "REFERRAL"
            return linkedMapOf("state" to app["state"], "subState" to "", "applicationRef" to app["applicationRef"],
                "customerRef" to app["customerRef"], "creditLimit" to app["creditLimit"], "apr" to account["apr"])
        }

        fun sign(app: MutableMap<String, Any?>, passcode: String?): Map<String, Any?> {
            if (app["state"] != "ACCEPTED") return linkedMapOf("state" to "DECLINE", "customerRef" to app["customerRef"])
            if (passcode != null) app["passcode"] = passcode
            app["state"] = "APP_COMPLETE"
            return linkedMapOf("state" to "APP_COMPLETE", "customerRef" to app["customerRef"], "apr" to account["apr"], "creditLimit" to app["creditLimit"])
        }

        fun registerApplicant(app: MutableMap<String, Any?>, passcode: String?, success: String, failure: String): Map<String, Any?> {
            val p = passcode ?: ""
            val dob = app["dateOfBirth"]?.toString()?.filter { it.isDigit() } ?: ""
            val sub = when {
                p.length < 6 || p.any { !it.isDigit() } -> "passcodeSequentialDigits"
                p.toSet().size == 1 -> "passcodeRepeatedDigits"
                "0123456789".contains(p) || "9876543210".contains(p) -> "passcodeSequentialDigits"
                dob.length == 8 && (p == dob.substring(6, 8) + dob.substring(4, 6) + dob.substring(2, 4) || dob.contains(p)) -> "passcodeDateOfBirth"
                else -> ""
            }
            if (sub.isEmpty()) { app["passcode"] = p; app["registered"] = true }
            return linkedMapOf("state" to if (sub.isEmpty()) success else failure, "subState" to sub)
        }

        fun board(app: MutableMap<String, Any?>): Map<String, Any?> {
            if (app["registered"] != true) throw Failure(400, "InvalidRequestException", "The applicant has not registered a passcode")
            app["state"] = "BOARDED"
            return linkedMapOf("state" to "boardingSuccess", "subState" to "", "aer" to account["apr"], "didHaveLoginTokens" to true)
        }

        fun legalDocument(document: String, type: String): Map<String, Any?> = linkedMapOf("ID" to document, "documentType" to type,
            "displayName" to document, "url" to baseUrl + "documents/$document.$type", "documentId" to document, "type" to "application/pdf",
            "content" to Base64.getEncoder().encodeToString(pdf(listOf("Document $document"))))

        fun sendPennyDrop(c: Call, success: String, failure: String): MutableMap<String, Any?> {
            if (!validBankDetails(c.text("bankAccount", "bankAccountNumber"), c.text("sortCode"))) return linkedMapOf("state" to failure, "subState" to "invalidBankDetails")
            sentCodes += (1000..9999).random().toString()
            return linkedMapOf("state" to success, "subState" to "")
        }

        fun verifyApplicantCode(code: String?, success: String, failure: String): Map<String, Any?> {
            val right = code != null && sentCodes.isNotEmpty() && code == sentCodes.last()
            if (right) sentCodes.clear()
            return linkedMapOf("state" to if (right) success else failure, "subState" to if (right) "" else "failureRetry")
        }

        fun kycStart(app: MutableMap<String, Any?>, kind: String): Map<String, Any?> {
            if (kind == "otp") sendCode()
            app["kycAuthId"] = UUID.randomUUID().toString()
            app["kycAttempts"] = 3
            app["kyc"] = "INITIATED"
            return linkedMapOf("state" to "INITIATED", "authId" to app["kycAuthId"], "journeyId" to app["id"], "remainingPasscodes" to 3)
        }

        fun kycVerify(app: MutableMap<String, Any?>, code: String?): Map<String, Any?> {
            val right = code != null && sentCodes.isNotEmpty() && code == sentCodes.last()
            if (right) { app["kyc"] = "AUTHENTICATED"; sentCodes.clear() } else app["kycAttempts"] = ((app["kycAttempts"] as? Int) ?: 3) - 1
            return linkedMapOf("state" to if (right) "AUTHENTICATED" else "FAILED", "authId" to app["kycAuthId"], "journeyId" to app["id"],
                "remainingInvalidAttempts" to app["kycAttempts"], "lockedUntil" to null)
        }

        // ---- GraphQL graph ----

        fun graph(): Map<String, Any?> {
            // Balances after each booked transaction, newest first, counted back from today's balance.
            var running = balance()
            transactions(null).filter { it["category"] != "PENDING" }.forEach { it["runningBalance"] = running; running = round2(running - num(it, "amount")) }
            val recent = transactions(null).filter { it["statementId"] == null }.map { graphTransaction(it) }
            val statements = statements().map { s ->
                LinkedHashMap<String, Any?>(s).apply {
                    put("__typename", "Statement"); put("hasPdfStatement", true)
                    put("transactions", transactions(s["statementId"].toString()).map { graphTransaction(it) })
                }
            }
            val cardsGraph = cards.map { graphCard(it) }
            val accountGraph = linkedMapOf<String, Any?>(
                "__typename" to "Account", "org" to account["org"], "logo" to account["logo"], "boostAmount" to account["boostAmount"],
                "accountNumber" to account["accountNumber"], "creditLimit" to creditLimit(), "currentBalance" to balance(),
                "availableToSpend" to available(), "paymentDueDate" to account["paymentDueDate"], "minimumPayment" to minimumDue(),
                "productDetails" to linkedMapOf("isOwnBrand" to account["isOwnBrand"], "apr" to account["apr"]),
                "accountHolder" to linkedMapOf("fullName" to customer["fullName"], "firstName" to customer["firstName"]),
                "recentTransactions" to linkedMapOf("transactions" to recent),
                "transactions" to transactions(null).map { graphTransaction(it) },
                "statements" to statements,
                "hasArchivedStatements" to statementList.any { it["archived"] == true },
                // The archived statements before the date that the app's archive continues from (its oldest recent statement).
                "archivedStatementDocuments" to GraphField { args ->
                    val from = args["startDate"]?.toString() ?: ""
                    statementList.filter { it["archived"] == true && (from.isEmpty() || it["statementStartDate"].toString() < from) }.map {
                        linkedMapOf("startDate" to it["statementStartDate"], "endDate" to it["statementEndDate"], "statementId" to it["statementId"])
                    }
                },
                "directDebit" to directDebit,
                "cards" to cardsGraph,
                "instalmentPlans" to instalmentPlans,
                "interestRelief" to interestRelief,
                "torroTraStatus" to interestRelief["status"],
                "rewards" to linkedMapOf("summary" to rewardsSummary()),
                "spendCap" to spendCap,
            )
            return linkedMapOf(
                "account" to accountGraph,
                "cards" to cardsGraph,
                "card" to GraphField { args -> graphCard(card(args["cardNumber"]?.toString() ?: args["id"]?.toString())) },
                "embossedNameOptions" to GraphField { args -> embossedNameOptions(args["cardNumber"]?.let { card(it.toString()) } ?: primaryCard()) },
                "summary" to rewardsSummary(),
                "rewards" to linkedMapOf("summary" to rewardsSummary()),
                "chatAuthCode" to linkedMapOf("code" to "CH-" + UUID.randomUUID()),
                "torroTraStatus" to interestRelief["status"],
                "interestRelief" to interestRelief,
                "instalmentPlans" to instalmentPlans,
                // The seeded customer has no personal-loan offer: the field answers with the server's refusal.
                "personalLoan" to GraphField { throw GraphError("NOT_FOUND", "Customer does not have personal loan offer") },
                "features" to featureToggles(),
                // The main card for the device's wallet: its data encoded (a card network would encrypt it), with the holder's address.
                "androidOPC" to primaryCard().let { c ->
                    val a = obj(customer["address"])
                    linkedMapOf("opc" to Base64.getEncoder().encodeToString("${c["cardNumber"]}|${c["expiry"]}|${c["embossedName"]}".toByteArray()),
                        "lastFourDigits" to c["cardNumber"].toString().takeLast(4), "userAddress" to linkedMapOf("name" to customer["fullName"],
                            "phoneNumber" to customer["mobileTelephone"], "address1" to a["line1"], "address2" to null, "countryCode" to a["countryCode"],
                            "locality" to a["city"], "administrativeArea" to null, "postalCode" to a["postalCode"]))
                },
            )
        }

        @Suppress("UNCHECKED_CAST")
        fun mutation(name: String): GraphField? {
            val n = name.lowercase()
            fun input(args: Map<String, Any?>) = (args["input"] as? Map<String, Any?>) ?: args
            return when {
                n.contains("directdebit") -> GraphField { args ->
                    linkedMapOf("status" to when (setUpDirectDebit(input(args))) {
                        "validationError" -> throw GraphError("VALIDATION_ERROR", "The bank details or amount are not valid")
                        "successWithinPaymentCycle" -> "SUCCESS_WITHIN_PAYMENT_CYCLE"
                        else -> "SUCCESS_OUTSIDE_PAYMENT_CYCLE"
                    })
                }
                n.contains("embossedname") || n.contains("cardname") -> GraphField { args ->
                    val i = input(args)
                    val c = (i["cardNumber"] ?: i["lastFourDigits"])?.let { card(it.toString()) } ?: primaryCard()
                    val options = nameOptions(c)
                    val key = (listOfNotNull((i["option"] as? Map<*, *>)?.get("id")) + i.values).firstOrNull { it is String && options.containsKey(it) }?.toString()
                        ?: throw GraphError("VALIDATION_ERROR", "A name option is required")
                    c["embossedName"] = options[key]
                    c["nameOption"] = key
                    i["showTitle"]?.let { c["showTitle"] = it == true }
                    linkedMapOf("id" to key, "name" to c["embossedName"])
                }
                n.contains("card") || n.contains("freeze") || n.contains("activat") -> GraphField { args ->
                    // A card input that says freeze (CardInput) sets the freeze; otherwise the card is activated.
                    val i = input(args)
                    val number = (i["cardNumber"] ?: i["id"])?.toString()
                    val frozen = (i["freeze"] ?: i["isFrozen"] ?: i["frozen"])?.let { it == true }
                        ?: if (n.contains("freeze")) !n.contains("unfreeze") else null
                    try {
                        if (frozen != null) graphCard(freeze(number, frozen))
                        else graphCard(card(activateCard(number)["cardNumber"].toString())).plus("success" to true)
                    } catch (f: Failure) {
                        throw GraphError("BadRequest", f.message ?: "")
                    }
                }
                n.contains("reward") -> GraphField { args ->
                    account["rewardsOptIn"] = input(args).values.firstOrNull { it is Boolean } ?: true
                    rewardsSummary()
                }
                n.contains("optin") || n.contains("torrotra") || n.contains("interestrelief") -> GraphField {
                    if (interestRelief["status"] != "AVAILABLE") throw GraphError("BadRequest", "No interest relief offer is open to this account")
                    interestRelief["optedIn"] = true
                    interestRelief["status"] = "ACCEPTED"
                    linkedMapOf("optedIn" to true)
                }
                else -> null
            }
        }
    }
}
