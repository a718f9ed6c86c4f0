/*
 * Shows a splash screen, either a frame animation or a static logo with a progress bar as the
 * subclass chooses, then asks SplashViewModel which screen comes next and navigates there.
 * onCreate inflates the binding, styles the window and subscribes to the view model's actions
 * before passing it the intent extras and deep link. Each onStart replays the splash, and when its
 * delay ends goToNextScreen starts the check whose NavigationEvent the observer handles.
 */
package uk.co.alviro.creditcard.feature_start_up.splash

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.viewmodel.PermissionChecker
import databinding.SplashBinding
import app.navigation.NavigationEvent
import startup.R
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity
import uk.co.alviro.creditcard.core.utils.postDelayed
import uk.co.alviro.creditcard.navigation.AppNavigator

abstract class BaseSplashActivity : ViewModelActivity() {

    /**
     * Non-null only between onCreate and onDestroy; getBinding() throws outside that window.
     */
    private var binding: SplashBinding? = null

    private val viewModel: SplashViewModel by viewModels { viewModelFactory }

    open fun getStatusBarColor(): Int = Color.WHITE

    fun getBinding(): SplashBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and inflation for the splash style to apply.
        setTheme(R.style.Theme_Splash)
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        // setupWindow and updateLogoVisibility read the binding, so inflation has to come first.
        setupWindow()
        // Subscribing here, before onStart starts the next-screen check, means the resulting event
        // is observed.
        observeViewModel()
        viewModel.saveIntentExtras(intent.extras)
        viewModel.initGooglePay()
        viewModel.saveDeepLink(intent.data?.toString())
    }

    /**
     * Should return true to play the animated splash and false to show the static splash
     */
    abstract fun isAnimatedSplash(): Boolean

    private fun playSplashAnimation() {
        val goNext: () -> Unit = { goToNextScreen() }
        // Animated path: the delay is the sum of all frame durations plus 500 ms, e.g. 12 frames
        // of 100 ms give 1700 ms before goToNextScreen. If the permission check fails or loading
        // the drawable throws, it waits a flat 500 ms instead.
        if (isAnimatedSplash()) {
            if (PermissionChecker.isGranted(this, 2)) {
                try {
                    getBinding().animatedSplashLogo.setBackgroundResource(R.drawable.splash_animation)
                    val frameAnimation = getBinding().animatedSplashLogo.background as? AnimationDrawable
                    frameAnimation?.let {
                        //Handle the delay
                        postDelayed(
                            goNext,
                            getAnimationDuration(it).toLong() + 500L
                        )
                        frameAnimation.start()
                    }
                } catch (e: Exception) {
                    logger.logException(e)
                    postDelayed(goNext, 500L)
                }
            } else {
                postDelayed(goNext, 500L)
            }
        } else {
            // Static path: the progress bar is given fade animations and the next screen is
            // requested at once, though the view model still waits for app state initialisation
            // before emitting.
            val fadeIn = AlphaAnimation(0.0f, 1.0f)
            fadeIn.duration = 600L
            fadeIn.startOffset = 300L
            fadeIn.fillAfter = true
            getBinding().progressbarSplash.startAnimation(fadeIn)

            val fadeOut = AlphaAnimation(1.0f, 0.0f)
            fadeOut.duration = 1000L
            fadeOut.startOffset = 1000L
            fadeOut.fillAfter = true
            getBinding().progressbarSplash.startAnimation(fadeOut)

            goNext()
        }
    }

    private fun goToNextScreen() {
        // The data URI is cleared after the check, so a later onStart that replays the splash does
        // not pass the same deep link again.
        val deepLink = intent.data?.toString()
        viewModel.checkNextScreen(isTaskRoot, deepLink)
        intent.data = null
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    private fun setupWindow() {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this@BaseSplashActivity.getStatusBarColor().also {
                statusBarColor = it
                getBinding().splashLayout.setBackgroundColor(it)
            }
        }
        updateLogoVisibility()
    }

    private fun observeViewModel() {
        viewModel.actions.observe(this) {
            when (it) {
                is NavigationEvent.Screen -> {
                    // Only Pair elements are kept, because generic types are erased at runtime,
                    // and they are spread into a Bundle; null extras or flags stay null.
                    navigateTo(
                        it.destination,
                        it.extras?.let { extras -> bundleOf(*extras.filterIsInstance<Pair<String, Any?>>().toTypedArray()) },
                        it.flags?.filterIsInstance<Int>(),
                        it.shouldFinish
                    )
                }

                is NavigationEvent.DeepLink -> showRouteError(it.link)
                NavigationEvent.Undefined ->
                    logger.logException(Throwable("No valid destination found on Splash"))

            }
        }
    }

    private fun showRouteError(route: String) {
        navigator.openUrl(this, route)
        finish()
    }

    private fun navigateTo(
        destination: AppNavigator.Destination,
        extras: Bundle?,
        flags: List<Int>?,
        shouldFinish: Boolean?
    ) {
        navigator.navigateTo(this, destination, extras, flags = flags)
        // A null shouldFinish counts as false, so the splash stays in the back stack with a fade
        // transition.
        if (shouldFinish == true) {
            finish()
        } else {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    private fun updateLogoVisibility() {
        val isAnimated = isAnimatedSplash()
        with(getBinding()) {
            imageSplashLogo.isVisible = !isAnimated
            animatedSplashLogo.isVisible = isAnimated
            progressbarSplash.isVisible = !isAnimated
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning here replays the splash and requests the next screen
        // again.
        playSplashAnimation()
    }

    companion object

}
