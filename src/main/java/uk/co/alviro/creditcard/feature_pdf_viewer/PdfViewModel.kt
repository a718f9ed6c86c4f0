/*
 * Downloads a PDF (a statement by date or an inbox attachment) through the use cases, writes the
 * bytes to a temp file in the given cache directory and opens it with PdfRenderer, exposing one
 * page at a time through LiveData. openDocument resets any earlier renderer and page, then
 * showPage(0) publishes the page, an "n / total" label and the previous/next flags; showNextPage
 * and showPreviousPage move by one page within bounds. The raw bytes are kept for refreshPdfData
 * and savePdfToDevice. onCleared releases the page, the renderer and the temp file.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer

import analytics.Analytics
import android.Manifest
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import documents.DownloadStatementUseCase
import documents.GetInboxAttachmentUseCase
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import kotlinx.coroutines.launch
import logging.Logger
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase

class PdfViewModel(
    private val savePdfUseCase: SavePdfToFileUseCase,
    private val downloadStatementUseCase: DownloadStatementUseCase,
    private val getInboxAttachmentUseCase: GetInboxAttachmentUseCase,
    private val logger: Logger,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * The page in Success stays open only until the next showPage or onCleared closes it, so
     * observers must draw it before navigating again.
     */
    sealed class ViewState {
        data class Success(val pdfPage: PdfRenderer.Page) : ViewState()
        data class Error(val error: NewDayException) : ViewState()
        object Loading : ViewState()
    }

    private val mutableCanGoPrevious = MutableLiveData<Boolean>()
    val canGoPrevious: LiveData<Boolean> get() = mutableCanGoPrevious

    private val mutableCanGoNext = MutableLiveData<Boolean>()
    val canGoNext: LiveData<Boolean> get() = mutableCanGoNext

    private val mutablePageNumber = MutableLiveData<String>()
    val pageNumber: LiveData<String> get() = mutablePageNumber

    private val mutablePdfData = MutableLiveData<ByteArray?>()
    val pdfData: LiveData<ByteArray?> get() = mutablePdfData

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    val error = MutableLiveData<Boolean>()

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    /**
     * PdfRenderer lets only one page be open at a time, so every openPage call is preceded by
     * closeCurrentPage.
     */
    private var renderer: PdfRenderer? = null

    private var currentPage: PdfRenderer.Page? = null

    private var pdfBytes: ByteArray? = null

    /**
     * Kept so that the next writeTempFile and onCleared can delete the previous file.
     */
    private var tempFile: File? = null

    var pageLoaded = false

    var permissionRequired = true
    var documentName = "attachment.pdf"

    /**
     * Null until a page has been shown, which makes both navigation methods do nothing.
     */
    val currentPageIndex get() = currentPage?.index

    /**
     * The current page is closed before its renderer. Failures while building the renderer or
     * showing page 0 are logged and set Error(Unknown(null)) without rethrowing; any other
     * failure, such as writing the temp file, is rethrown as Unknown, which the download methods
     * turn into error = true.
     */
    private fun openDocument(bytes: ByteArray, cacheDir: File) {
        try {
            pdfBytes = bytes
            closeCurrentPage()
            renderer?.close()
            renderer = null
            val fileDescriptor = writeTempFile(bytes, cacheDir)
            if (fileDescriptor != null) {
                try {
                    renderer = PdfRenderer(fileDescriptor)
                    showPage(0)
                } catch(e: Exception) {
                    // Once PdfRenderer has been created, it is the renderer that closes this
                    // descriptor. This catch also closes it when construction or showPage fails.
                    fileDescriptor.close()
                    logger.logError(e)
                    mutableState.value = ViewState.Error(Unknown(null))
                }
            }
        } catch (e: Exception) {
            throw Unknown("PDF renderer error", 999)
        }
    }

    private fun showPage(index: Int) {
        closeCurrentPage()
        renderer?.run {
            val page = openPage(index)
            currentPage = page
            // For example, index 0 of a 5-page file gives "1 / 5", previous false and next true. A
            // 1-page file turns off both flags.
            mutablePageNumber.value = "${index + 1} / $pageCount"
            mutableCanGoPrevious.value = index > 0
            mutableCanGoNext.value = index < pageCount - 1
            mutableState.value = ViewState.Success(page)
        }
    }

    private fun closeCurrentPage() {
        currentPage?.close()
        currentPage = null
    }

    /**
     * The file name starts with "pdf" and has the default suffix. The file is opened read-only
     * because PdfRenderer only reads it.
     */
    private fun writeTempFile(bytes: ByteArray, cacheDir: File): ParcelFileDescriptor? {
        tempFile?.delete()
        val file = Files.createTempFile(cacheDir.toPath(), "pdf", null).toFile()
        tempFile = file
        FileOutputStream(file).use { it.write(bytes) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Only a granted WRITE_EXTERNAL_STORAGE entry triggers a save. Denied entries and other
     * permissions are ignored.
     */
    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        permissions.forEach { permission ->
            when(permission.key) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    if (permission.value) {
                        savePdfToDevice()
                    }
                }
            }
        }
    }

    fun refreshPdfData() {
        // postValue allows calls from any thread. It posts null if no document has been opened
        // yet.
        mutablePdfData.postValue(pdfBytes)
    }

    fun showNextPage() {
        renderer?.apply {
            // Also returns when no page has been shown yet.
            val index = currentPageIndex ?: return
            if (index < pageCount - 1) showPage(index + 1)
        }
    }

    fun showPreviousPage() {
        val index = currentPageIndex ?: return
        if (index > 0) showPage(index - 1)
    }

    fun downloadInboxAttachment(documentId: String, documentType: String, cacheDir: File, origin: String) {
        mutableState.value = ViewState.Loading
        val request = InboxAttachmentRequest(documentId, documentType)
        viewModelScope.launch {
            try {
                val byteArray = getInboxAttachmentUseCase.execute(request)
                openDocument(byteArray, cacheDir)
            } catch (e: Exception) {
                // Exceptions that are not NewDayException are logged to analytics with the code
                // "unknown".
                val ndException = (e as? NewDayException)
                analytics.logEvent(
                    "loading_pdf_error", bundleOf(
                        "error_origin" to origin,
                        "error_code" to (ndException?.code ?: "unknown")
                    )
                )
                // Unknown is matched before the broader NewDayException. Other exceptions are only
                // logged, which leaves the state at Loading.
                when (e) {
                    is Unknown -> error.value = true
                    is NewDayException -> mutableState.value = ViewState.Error(e)
                    else -> logger.logError(e)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The page is closed before the renderer that owns it.
        closeCurrentPage()
        renderer?.close()
        pdfBytes = null

        tempFile?.delete()
    }

    fun savePdfToDevice() {
        pdfBytes?.let { bytes ->
            viewModelScope.launch {
                try {
                    savePdfUseCase.savePdfToFile(Pair(documentName, bytes))
                    // Loading is posted true after a successful save and false on failure, so it
                    // reports the save result. Nothing is posted if pdfBytes is null.
                    mutableLoading.postValue(true)
                } catch (e: Exception) {
                    mutableLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Follows the same flow and error handling as downloadInboxAttachment; only the use case and
     * its input differ.
     */
    fun downloadStatement(statementDate: String, cacheDir: File, origin: String) {
        mutableState.value = ViewState.Loading
        viewModelScope.launch {
            try {
                val byteArray = downloadStatementUseCase.execute(statementDate)
                openDocument(byteArray, cacheDir)
            } catch (e: Exception) {
                val ndException = (e as? NewDayException)
                analytics.logEvent(
                    "loading_pdf_error", bundleOf(
                        "error_origin" to origin,
                        "error_code" to (ndException?.code ?: "unknown")
                    )
                )
                when (e) {
                    is Unknown -> error.value = true
                    is NewDayException -> mutableState.value = ViewState.Error(e)
                    else -> logger.logError(e)
                }
            }
        }
    }
}
