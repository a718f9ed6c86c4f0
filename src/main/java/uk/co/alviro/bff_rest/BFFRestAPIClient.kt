/*
 * Adapts a BffService's Retrofit responses into APIResponse values for the app's BFF calls. Most
 * public suspend methods pass their arguments on to one service call and convert the result
 * through the private toApiResponse extension, so callers get a status code, a success flag, the
 * request URL and either the parsed body or the error text. getFeatures first builds a string map
 * of app and device values. getDocument takes its own path: it picks an Accept value from the
 * format and returns the raw body bytes together with the response headers. The only state shared
 * between calls is the single service instance.
 */
package uk.co.alviro.bff_rest

import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.bff_rest.BffClientFactory.BffService
import uk.co.alviro.auth.ObjectDumper
import uk.co.alviro.auth.sessionrepository.Session
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationRequest
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.BffRetrieveApplicationRequest
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.RegisterUserRequest
import uk.co.alviro.bff_rest.dataclasses.ApplicationSignRequestData
import uk.co.alviro.bff_rest.dataclasses.DecisionRequestData
import uk.co.alviro.bff_rest.dataclasses.DocumentFormat
import uk.co.alviro.bff_rest.dataclasses.GetAddressRequestData
import uk.co.alviro.bff_rest.dataclasses.IntegrityRequestData
import uk.co.alviro.bff_rest.dataclasses.OtpVerifyRequestData
import uk.co.alviro.bff_rest.dataclasses.PennyDropRequestData
import uk.co.alviro.bff_rest.dataclasses.PennyDropVerifyRequestData
import uk.co.alviro.bff_rest.dataclasses.SearchAddressRequestData

/**
 * Wraps calling an instance of BffService and in turn parsing
 * response objects to make an APIResponse.
 */
internal class BFFRestAPIClient(private val service: BffService) {

    /**
     * Builds the APIResponse from the status code and the URL of the underlying OkHttp request,
     * then fills either error or data depending on isSuccessful, which Retrofit sets for codes 200
     * to 299.
     */
    private fun <T> Response<T>.toApiResponse(): APIResponse {
        val response: APIResponse = APIResponse(code(), requestUrl = this.raw().request.url)
        if (!isSuccessful) {
            response.isSuccessful = false
            // The error body is read as text before it is closed, since it cannot be read after
            // closing; for example, a 404 gives isSuccessful false, error holding the body text
            // and data left unset.
            response.error = this.errorBody()?.string()
            errorBody()?.close()
        }
        else {
            response.isSuccessful = true
            // Stores the body that Retrofit's converter already produced, so the type of data
            // depends on T for each service method.
            response.data = this.body()
        }
        return response
    }

    /**
     * The token goes to the service first and the request last, which differs from this method's
     * own parameter order.
     */
    suspend fun createApplication(request: ApplicationRequest, sessionccessToken: String): APIResponse = service.createApplication(sessionccessToken, request).toApiResponse()

    suspend fun updateApplication(request: ApplicationRequest, sessionccessToken: String, applicationId: String): APIResponse = service.updateApplication(sessionccessToken, applicationId, request).toApiResponse()

    suspend fun registerUser(sessionccessToken: String, request: RegisterUserRequest, applicationId: String): APIResponse = service.registerUser(sessionccessToken, applicationId, request).toApiResponse()

    suspend fun getFeatures(appVersion: String, appBrand: String, appPlatform: String, deviceId: String, appTenant: String, session: Session?): APIResponse {
        // toMap() passes the service a read-only copy, so later changes to queryMap do not reach
        // it.
        val queryMap: MutableMap<String, String> = mutableMapOf<String, String>()
        queryMap["X-App-Version"] = appVersion
        queryMap["X-App-Brand"] = appBrand
        queryMap["X-App-Platform"] = appPlatform
        queryMap["X-App-Device-Id"] = deviceId
        queryMap["X-App-Tenant"] = appTenant
        // A null session sends five entries; a session adds a sixth, authorization, holding its
        // authorization header.
        if (session!=null)
            queryMap["authorization"] = session.authorizationHeader()
        return service.getFeatures(queryMap.toMap()).toApiResponse()
    }

    suspend fun getContentRetailers(): APIResponse = service.getRetailers().toApiResponse()

    suspend fun getAppIntegrity(data: IntegrityRequestData, sessionccessToken: String): APIResponse = service.createIntegrityToken(sessionccessToken, data).toApiResponse()

    /**
     * The decision data goes through ObjectDumper.dump before sending, rather than as the data
     * object itself; requestPennyDrop does the same.
     */
    suspend fun getDecision(sessionccessToken: String, applicationId: String, data: DecisionRequestData): APIResponse = service.submitDecision(sessionccessToken, applicationId, ObjectDumper.dump(data)).toApiResponse()

    /**
     * The postcode is wrapped in GetAddressRequestData, and searchAddress wraps it the same way in
     * SearchAddressRequestData.
     */
    suspend fun getAddress(postcode: String, sessionccessToken: String): APIResponse = service.getAddresses(sessionccessToken, GetAddressRequestData(postcode)).toApiResponse()

    suspend fun searchAddress(postcode: String, sessionccessToken: String): APIResponse = service.searchAddress(sessionccessToken, SearchAddressRequestData(postcode)).toApiResponse()

    suspend fun applicationSign(sessionccessToken: String, applicationId: String, signature: String): APIResponse  = service.signApplication(sessionccessToken, applicationId, ApplicationSignRequestData(signature)).toApiResponse()

    suspend fun validateContactDetails(sessionccessToken: String, applicationId: String): APIResponse = service.validateContacts(sessionccessToken, applicationId).toApiResponse()

    suspend fun retrieveApplication(sessionccessToken: String, request: BffRetrieveApplicationRequest, applicationId: String): APIResponse = service.retrieveApplication(sessionccessToken, applicationId, request).toApiResponse()

    suspend fun getQuote(sessionccessToken: String, applicationId: String): APIResponse = service.getEligibility(sessionccessToken, applicationId ).toApiResponse()

    suspend fun sendOTPForAML(sessionccessToken: String, applicationId: String): APIResponse = service.requestOtp(sessionccessToken, applicationId).toApiResponse()

    suspend fun resendOTPForAML(sessionccessToken: String, applicationId: String, otpType: String): APIResponse = service.resendOtp(sessionccessToken, applicationId, otpType).toApiResponse()

    suspend fun verifyOTP(sessionccessToken: String, applicationId: String, verificationId: String, otp: String): APIResponse = service.validateOtp(sessionccessToken, applicationId, verificationId, OtpVerifyRequestData(otp)).toApiResponse()

    suspend fun requestPennyDrop(sessionccessToken: String, applicationId: String, data: PennyDropRequestData): APIResponse = service.requestPennyDrop(sessionccessToken, applicationId, ObjectDumper.dump(data)).toApiResponse()

    suspend fun verifyPennyDrop(sessionccessToken: String, applicationId: String, journeyId: String, verificationCode: String): APIResponse = service.validatePennyDrop(sessionccessToken, applicationId, journeyId, PennyDropVerifyRequestData(verificationCode)).toApiResponse()

    suspend fun getDocument(sessionccessToken: String, applicationId: String, format: DocumentFormat, documentId: String): APIResponse {
        // Only PDF maps to application/pdf; every other DocumentFormat value falls through to
        // text/html.
        val accept = when(format) {
            DocumentFormat.PDF -> "application/pdf"
            else -> "text/html"
        }
        // The service takes its arguments in the order accept, documentId, token, applicationId,
        // unlike this method's parameter order.
        val response = service.getDocument(accept, documentId,  sessionccessToken, applicationId)
        // The error body is read once and then closed, and error stays null when there is no error
        // body.
        val error = response.errorBody()?.string()
        response.errorBody()?.close()
        // Unlike toApiResponse, this call keeps the response headers and reads the whole body into
        // a byte array, so data is null when there is no body.
        return APIResponse(response.code(), isSuccessful = response.isSuccessful, error = error, headers = response.headers(), requestUrl = response.raw().request.url, data = (response.body() as ResponseBody?)?.bytes())
    }

    /**
     * The attachment id comes before the token in this service call, and getStatementAttachment
     * below uses the same order.
     */
    suspend fun getDocumentAttachment(sessionccessToken: String, attachmentId: String): APIResponse = service.getAttachment(attachmentId, sessionccessToken).toApiResponse()

    suspend fun getDocumentAttachmentForStatements(sessionccessToken: String, attachmentId: String): APIResponse = service.getStatementAttachment(attachmentId, sessionccessToken).toApiResponse()
}
