package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.api

import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * getAttachment POSTs and reads a String, while getAttachmentLegacy GETs the same path and reads
 * raw bytes. Only the HTTP method separates them. The date is sent as given.
 */
interface AttachmentContentHandlerApi {
    /**
     * 
     * Download an attachment
     *
     * @param attachmentId  
     * @return [Response]<[kotlin.String]>
     */
    @POST("attachment/{attachmentId}")
    suspend fun getAttachment(@Path("attachmentId") attachmentId: UUID): Response<kotlin.String>

    /**
     * 
     * Download an attachment
     *
     * @param attachmentId  
     * @return [Response]<[kotlin.ByteArray]>
     */
    @GET("attachment/{attachmentId}")
    suspend fun getAttachmentLegacy(@Path("attachmentId") attachmentId: UUID): Response<kotlin.ByteArray>

    /**
     * 
     * Get the statement attachment for a date
     *
     * @param date  
     * @return [Response]<[kotlin.String]>
     */
    @POST("statement/attachment/{date}")
    suspend fun getStatementContents(@Path("date") date: kotlin.String): Response<kotlin.String>

}
