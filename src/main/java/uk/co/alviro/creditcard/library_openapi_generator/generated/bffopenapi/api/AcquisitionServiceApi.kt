package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import com.squareup.moshi.Json
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.ApplicationDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.ApplicationRequestDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.ApplicationResponseDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.DecisionRequestDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.DecisionResponseDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OtpInitiateRequestDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OtpVerifyRequestDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.PennyDropRequestDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.PennyDropResponseDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.QuoteResponseDto
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.VerifyPennyDropRequestDto

interface AcquisitionServiceApi {
    /**
     * 
     * Create a new application resource
     *
     * @param xAppBrand  
     * @param applicationRequestDto Application creation request
     * @return [Response]<[ApplicationResponseDto]>
     */
    @POST("applications")
    suspend fun createApplication(@Header("X-App-Brand") xAppBrand: String, @Body applicationRequestDto: ApplicationRequestDto): Response<ApplicationResponseDto>

    /**
     * 
     * Retrieve an application by id
     *
     * @param id  
     * @param xAppBrand  
     * @return [Response]<[ApplicationDto]>
     */
    @GET("applications/{id}")
    suspend fun getApplication(@Path("id") id: UUID, @Header("X-App-Brand") xAppBrand: String): Response<ApplicationDto>

    /**
     * Initiate penny drop authentication
     *
     * @param id application id
     * @param xAppBrand  
     * @param pennyDropRequestDto Penny drop request details
     * @return [Response]<[PennyDropResponseDto]>
     */
    @POST("applications/{id}/kycauthentications/pennydrop")
    suspend fun pennyDrop(@Path("id") id: UUID, @Header("X-App-Brand") xAppBrand: String, @Body pennyDropRequestDto: PennyDropRequestDto): Response<PennyDropResponseDto>

    /**
     * Request the credit decision for an application
     *
     * @param id The application ID
     * @param xAppBrand  
     * @param decisionRequestDto Decision request body (optional)
     * @return [Response]<[DecisionResponseDto]>
     */
    @POST("applications/{id}/decision")
    suspend fun requestDecision(@Path("id") id: UUID, @Header("X-App-Brand") xAppBrand: String, @Body decisionRequestDto: DecisionRequestDto? = null): Response<DecisionResponseDto>

    /**
     * The decision request without its optional body: Retrofit rejects a null @Body, so a call
     * that leaves the body out comes here and posts an empty one.
     */
    @POST("applications/{id}/decision")
    suspend fun requestDecision(@Path("id") id: UUID, @Header("X-App-Brand") xAppBrand: String): Response<DecisionResponseDto>

    /**
     * Resend an OTP
     *
     * @param id application id
     * @param authId authentication record id from original OTP request
     * @param xAppBrand  
     * @return [Response]<[PennyDropResponseDto]>
     */
    @POST("applications/{id}/kycauthentications/otp/{authId}/resend")
    suspend fun resendOtp(@Path("id") id: UUID, @Path("authId") authId: UUID, @Header("X-App-Brand") xAppBrand: String): Response<PennyDropResponseDto>

    /**
     * Returns the requested document for the given application in the desired format
     *
     * @param id application id
     * @param documentType type of document to retrieve
     * @param xDocumentFormat desired document format
     * @param xAppBrand  
     * @return [Response]<[Unit]>
     */
    @GET("applications/{id}/documents/{documentType}")
    suspend fun retrieveDocument(@Path("id") id: UUID, @Path("documentType") documentType: kotlin.String, @Header("X-Document-Format") xDocumentFormat: String, @Header("X-App-Brand") xAppBrand: String): Response<Unit>

    /**
     * 
     * Retrieve a quote for an application by identifier
     *
     * @param id  
     * @param xAppBrand  
     * @return [Response]<[QuoteResponseDto]>
     */
    @POST("applications/{id}/eligibility")
    suspend fun retrieveQuote(@Path("id") id: UUID, @Header("X-App-Brand") xAppBrand: String): Response<QuoteResponseDto>

    /**
     * Initiate OTP authentication
     *
     * @param id application id
     * @param xAppBrand  
     * @param otpInitiateRequestDto OTP initiate request
     * @return [Response]<[PennyDropResponseDto]>
     */
    @POST("applications/{id}/kycauthentications/otp")
    suspend fun sendOtp(@Path("id") id: UUID, @Header("X-App-Brand") xAppBrand: String, @Body otpInitiateRequestDto: OtpInitiateRequestDto): Response<PennyDropResponseDto>

    /**
     * Initiate a signature
     *
     * @param id Application ID
     * @param xAppBrand  
     * @return [Response]<[PennyDropResponseDto]>
     */
    @POST("applications/{id}/signature")
    suspend fun signature(@Path("id") id: UUID, @Header("X-App-Brand") xAppBrand: String): Response<PennyDropResponseDto>

    /**
     * 
     * Update an existing application
     *
     * @param id  
     * @param xAppBrand  
     * @param applicationRequestDto Updated application payload
     * @return [Response]<[ApplicationResponseDto]>
     */
    @PUT("applications/{id}")
    suspend fun updateApplication(@Path("id") id: UUID, @Header("X-App-Brand") xAppBrand: String, @Body applicationRequestDto: ApplicationRequestDto): Response<ApplicationResponseDto>

    /**
     * Validate customer contact details
     *
     * @param id application id
     * @param xAppBrand  
     * @return [Response]<[PennyDropResponseDto]>
     */
    @GET("applications/{id}/validate-contacts")
    suspend fun validateContact(@Path("id") id: UUID, @Header("X-App-Brand") xAppBrand: String): Response<PennyDropResponseDto>

    /**
     * Validate penny drop authentication
     *
     * @param id application id
     * @param authId authentication record id from original penny drop request
     * @param xAppBrand  
     * @param verifyPennyDropRequestDto Penny drop validation request
     * @return [Response]<[PennyDropResponseDto]>
     */
    @POST("applications/{id}/kycauthentications/pennydrop/{authId}/validate")
    suspend fun validatePennyDrop(@Path("id") id: UUID, @Path("authId") authId: kotlin.String, @Header("X-App-Brand") xAppBrand: String, @Body verifyPennyDropRequestDto: VerifyPennyDropRequestDto): Response<PennyDropResponseDto>

    /**
     * Verify OTP authentication
     *
     * @param id application id
     * @param authId authentication record id
     * @param xAppBrand  
     * @param otpVerifyRequestDto OTP verification request
     * @return [Response]<[PennyDropResponseDto]>
     */
    @POST("applications/{id}/kycauthentications/otp/{authId}/validate")
    suspend fun verifyOtp(@Path("id") id: UUID, @Path("authId") authId: UUID, @Header("X-App-Brand") xAppBrand: String, @Body otpVerifyRequestDto: OtpVerifyRequestDto): Response<PennyDropResponseDto>

    /**
     * Document type to retrieve
     * Values: SUMMARY,PRE_SECCI,POST_SECCI,CCA_1_TO_9,CCA_1_TO_23,PRE_ADEQUATE_EXPLANATION,POST_ADEQUATE_EXPLANATION
     */
    enum class DocumentTypeRetrieveDocument(val value: kotlin.String) {
        // Each @Json name matches both the constant name and its value string. That keeps the JSON
        // form, the enum name and value in agreement. Renaming a constant without keeping its
        // string would change what is sent and accepted.
        @Json(name = "SUMMARY")
        SUMMARY("SUMMARY"),
        @Json(name = "PRE_SECCI")
        PRE_SECCI("PRE_SECCI"),
        @Json(name = "POST_SECCI")
        POST_SECCI("POST_SECCI"),
        @Json(name = "CCA_1_TO_9")
        CCA_1_TO_9("CCA_1_TO_9"),
        @Json(name = "CCA_1_TO_23")
        CCA_1_TO_23("CCA_1_TO_23"),
        @Json(name = "PRE_ADEQUATE_EXPLANATION")
        PRE_ADEQUATE_EXPLANATION("PRE_ADEQUATE_EXPLANATION"),
        @Json(name = "POST_ADEQUATE_EXPLANATION")
        POST_ADEQUATE_EXPLANATION("POST_ADEQUATE_EXPLANATION");
    }
}
