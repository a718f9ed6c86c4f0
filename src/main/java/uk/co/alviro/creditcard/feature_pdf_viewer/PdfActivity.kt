/*
 * Downloads a PDF, either a statement or an inbox attachment, and shows it one page at a time with
 * previous and next buttons plus save and share menu actions. `onCreate` inflates the binding,
 * wires the buttons, toolbar and `PdfViewModel` observers, and only then starts the download in
 * `loadDocument`. The view model's `state` LiveData drives the screen: Loading starts the Lottie
 * spinner, Error hides it and shows a closing dialog, and Success renders the page bitmap. A
 * rendered page sets `pageLoaded`, which reveals and enables save and share. Sharing writes the
 * bytes to `filesDir` under `documentName`, and `onDestroy` deletes that same file.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.airbnb.lottie.LottieDrawable
import databinding.ActivityPdfBinding
import dimensions.PageSize
import dimensions.WindowSize
import permission.AndroidPermissionsProvider
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.core.utils.showSnackBar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PdfActivity : PdfComponentActivity() {

    @Inject
    lateinit var androidPermissionsProvider: AndroidPermissionsProvider

    /**
     * Holds the binding from `onCreate` until `onDestroy` nulls it; the `binding` getter throws if
     * it is read outside that window.
     */
    private var _binding: ActivityPdfBinding? = null

    private val viewModel: PdfViewModel by viewModels()

    private val screenName: String = "ViewPdf"

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The grant map is passed to the view model, and the save
     * is not retried here.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            viewModel.onPermissionsResult(permissions)
        }

    private val dateFormatPattern: String = "yyyy_MM_dd"

    private val binding: ActivityPdfBinding
        get() = _binding!!

    override fun shouldInjectDagger(): Boolean = false

    /**
     * The slide-down exit runs only on the attachment path (`permissionRequired` false);
     * statements keep the default transition.
     */
    override fun finish() {
        super.finish()

        if (!viewModel.permissionRequired) {
            overridePendingTransition(R.anim.anim_none, R.anim.anim_slide_down_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
        setupToolbar()
        setupViewModel()

        // Runs last so that every observer is attached before any download starts.
        loadDocument()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pdf, menu)

        return true
    }

    override fun onDestroy() {
        _binding = null

        // Removes the copy that `shareFile` writes under the same name; if nothing was shared, the
        // failed delete result is ignored.
        File(filesDir, viewModel.documentName).delete()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.item_save -> {
            analytics.logButtonClickByName(screenName, "Save")

            // Save is ignored until a page has rendered. Without write permission it only asks for
            // permission, so the user has to tap save again.
            if (viewModel.pageLoaded) {
                if (hasWriteStoragePermission()) {
                    viewModel.savePdfToDevice()
                } else {
                    requestStoragePermissions()
                }
            }

            true
        }
        R.id.item_share -> {
            analytics.logButtonClickByName(screenName, "Share")

            if (viewModel.pageLoaded) {
                // The bytes come back through the `pdfData` observer, which hands them to
                // `shareFile`.
                viewModel.refreshPdfData()
            }

            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val saveMenuItem = menu?.findItem(R.id.item_save)
        val shareMenuItem = menu?.findItem(R.id.item_share)

        // Both items stay hidden until `renderPage` sets `pageLoaded` and calls
        // `invalidateOptionsMenu`, which reruns this method.
        saveMenuItem?.isVisible = viewModel.pageLoaded
        shareMenuItem?.isVisible = viewModel.pageLoaded

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        analytics.logScreenView(screenName)

        super.onResume()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun loadDocument() {
        val origin = intent.getStringExtra("origin") ?: ""

        // A missing extra defaults to true, so an intent with no flags is treated as a statement
        // download.
        viewModel.permissionRequired = intent.getBooleanExtra("EXTRA_IS_TRANSACTION_STATEMENT", true)

        overridePendingTransition(R.anim.anim_slide_up_in, R.anim.anim_stay)

        // When no date extra is sent, today's date is formatted as four-digit year, month and day
        // joined by underscores, giving a name such as "<date>_statement.pdf".
        val date = intent.getStringExtra("EXTRA_ATTACHMENT_DATE") ?: SimpleDateFormat(dateFormatPattern, Locale.getDefault()).format(Date())

        if (viewModel.permissionRequired) {
            viewModel.documentName = "${date}_statement.pdf"

            viewModel.downloadStatement(date, cacheDir, origin)
        } else {
            // The attachment path needs both the type and the id; a missing one throws during
            // `onCreate` and the activity crashes.
            val documentType = intent.getStringExtra("EXTRA_DOCUMENT_TYPE") ?: throw RuntimeException("Must provide attachment type")
            val attachmentId = intent.getStringExtra("EXTRA_DOCUMENT_ID") ?: throw RuntimeException("Must provide attachment id")

            viewModel.documentName = "${date}_attachment.pdf"

            viewModel.downloadInboxAttachment(attachmentId, documentType, cacheDir, origin)
        }
    }

    private fun showLoadError() {
        playStatusAnimation(success = false)

        showAlertDialog(R.string.error_title, R.string.error_pdf_load, R.string.close, posButton = {
            finish()
        })
    }

    private fun renderPage(pdfPage: PdfRenderer.Page) {
        val windowSize = WindowSize(this)

        val scaledSize = PageSize(pdfPage.width, pdfPage.height)
            .scaleTo(windowSize.width(), windowSize.height())

        val bitmap = Bitmap.createBitmap(scaledSize.width(), scaledSize.height(), Bitmap.Config.ARGB_8888)

        // Passing a null clip and a null transform makes the renderer scale the whole page to fill
        // the bitmap.
        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

        playStatusAnimation(success = true)

        binding.textViewPdfPageIndicator.setVisibilityFromBoolean(true)

        // Set before `invalidateOptionsMenu` so that `onPrepareOptionsMenu` sees true and shows
        // save and share.
        viewModel.pageLoaded = true

        binding.pdfImage.setImageBitmap(bitmap)

        invalidateOptionsMenu()
    }

    private fun startLoadingAnimation() {
        binding.loadingAnimation.apply {
            setVisibilityFromBoolean(true)

            playAnimation()

            // After the intro frames, keep looping the spinner segment
            addAnimatorUpdateListener {
                // Only the exact frame 20 triggers the switch. After it, playback is held to
                // frames 21–55, and the infinite repeat below loops that range.
                if (frame == 20) {
                    setMinAndMaxFrame(21, 55)
                }
            }

            repeatCount = LottieDrawable.INFINITE
        }
    }

    private fun requestStoragePermissions() {
        // Asks for both read and write access, while `hasWriteStoragePermission` checks only
        // write.
        androidPermissionsProvider.requestPermissions(
            permissionLauncher,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        )
    }

    private fun hasWriteStoragePermission(): Boolean = androidPermissionsProvider.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun setupToolbar() {
        setSupportActionBar(binding.viewPdfToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Uses a clear icon in place of the back arrow; tapping it goes through
        // `onSupportNavigateUp` to `onBackPressed`.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.clear)
        supportActionBar?.title = ""
    }

    private fun setupClickListeners() {
        binding.previousButton.setOnClickListener {
            viewModel.showPreviousPage()
        }

        binding.nextButton.setOnClickListener {
            viewModel.showNextPage()
        }
    }

    private fun setupViewModel() {
        viewModel.state.observe(this) { state: PdfViewModel.ViewState ->
            when (state) {
                is PdfViewModel.ViewState.Loading -> startLoadingAnimation()

                is PdfViewModel.ViewState.Error -> showLoadError()

                is PdfViewModel.ViewState.Success -> renderPage(state.pdfPage)
            }
        }

        viewModel.loading.observe(this) { loading: Boolean ->
            if (loading) {
                // The same statement-or-attachment flag picks the snackbar text; a false `loading`
                // value shows nothing.
                val messageId = when (viewModel.permissionRequired) {
                    true -> R.string.downloading_statement
                    false -> R.string.downloading_pdf
                }

                binding.viewPdfToolbar.showSnackBar(SnackBarType.INFO, messageId)
            }
        }

        viewModel.pdfData.observe(this) { byteArray: ByteArray? ->
            byteArray ?: return@observe
            shareFile(byteArray)
        }

        viewModel.canGoPrevious.observe(this) { canGoToPrevious: Boolean ->
            binding.previousButton.isEnabled = canGoToPrevious
        }

        viewModel.canGoNext.observe(this) { canGoNext: Boolean ->
            binding.nextButton.isEnabled = canGoNext
        }

        viewModel.pageNumber.observe(this) { pageNumberText: String ->
            binding.textViewPdfPageIndicator.text = pageNumberText
        }
    }

    private fun shareFile(data: ByteArray) {
        // Overwrites the same file on each share, and that file is the one `onDestroy` deletes.
        val file = File(filesDir, viewModel.documentName)

        file.writeBytes(data)

        val intent = Intent(Intent.ACTION_SEND)
        // The authority must match a FileProvider declared for this package whose paths cover
        // `filesDir`, or `getUriForFile` throws.
        val fileUri = FileProvider.getUriForFile(this, "$packageName.provider", file)

        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)

        val title = when (viewModel.permissionRequired) {
            true -> R.string.share_statement
            false -> R.string.share_attachment
        }

        startActivity(Intent.createChooser(intent, getString(title)))
    }

    private fun playStatusAnimation(success: Boolean) {
        binding.loadingAnimation.apply {
            if (success) {
                // On success, plays only frames 160–180 once, then hides the view when the
                // animation ends.
                setMinAndMaxFrame(160, 180)

                setRepeatCount(0)

                playAnimation()

                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        setVisibilityFromBoolean(false)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            } else {
                // On failure, stops the spinner and hides it at once, with no closing animation.
                cancelAnimation()

                setVisibilityFromBoolean(false)
            }
        }
    }
}
