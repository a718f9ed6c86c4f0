/*
 * Shows a screen with two panels: a list of events logged by EventLogger, which can be cleared,
 * and a settings panel of feature switches plus an environment fragment. onCreate inflates one
 * layout, keeps its two nested bindings, then sets up the list, the buttons and the switches
 * before restoring switch states, in that order. Button taps swap which panel is visible, and the
 * settings button is hidden unless the build type is "debug".
 */
package uk.co.alviro.creditcard.ui.event_logs

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.FeatureToggles
import databinding.ContentBinding
import databinding.DebugBinding
import databinding.EventLogBinding
import app.environment.EnvironmentFragment
import uk.co.alviro.android.dataclasses.EventLog
import events.EventLogger
import app.eventlog.adapter.EventLogAdapter
import javax.inject.Inject
import resources.R
import uk.co.alviro.creditcard.core.repo.SessionFlagHolder
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity
import uk.co.alviro.creditcard.core.utils.applyWindowInsets

class EventLogActivity : ViewModelActivity() {
    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var featureToggles: FeatureToggles

    private var _debugBinding: DebugBinding? = null
    private var _contentBinding: ContentBinding? = null

    /**
     * These getters throw NullPointerException if read before onCreate assigns the nullable
     * bindings, so every setup step must run after inflation.
     */
    private val debugBinding get() = _debugBinding!!
    private val contentBinding get() = _contentBinding!!

    private var events: ArrayList<EventLog> = ArrayList()
    /**
     * Assigned only in setupRecyclerView; clearEvents and onResume would throw
     * UninitializedPropertyAccessException if they ran before it.
     */
    private lateinit var eventLogsAdapter: EventLogAdapter

    private fun closeScreen() {
        finish()
    }

    private fun setupClickListeners() {
        with(contentBinding) {
            cfgBtnClear.setOnClickListener { clearEvents(it) }
            cfgBtnClose.setOnClickListener { onCloseClicked(it) }
            cfgBtnSettings.setOnClickListener { onShowSettingsClicked(it) }
        }
        with(debugBinding) {
            cfgBtnEvents.setOnClickListener { onShowEventsClicked(it) }
        }
    }

    /**
     * Empties the logger's storage and the local list, then redraws, so the cleared rows vanish at
     * once.
     */
    private fun clearEvents(view: View) {
        eventLogger.clear()
        events.clear()
        eventLogsAdapter.notifyDataSetChanged()
    }

    private fun onCloseClicked(view: View) {
        closeScreen()
    }

    private fun onShowSettingsClicked(view: View) {
        showSettingsPanel()
    }

    private fun onShowEventsClicked(view: View) {
        showEventsPanel()
    }

    private fun setupToggles() {
        with(debugBinding) {
            paperless.setOnCheckedChangeListener { button, isChecked ->
                onPaperlessToggled(
                    button,
                    isChecked
                )
            }
            devAcquisition.setOnCheckedChangeListener { button, isChecked ->
                onDevAcquisitionToggled(
                    button,
                    isChecked
                )
            }
            callsign.setOnCheckedChangeListener { button, isChecked ->
                onCallsignToggled(
                    button,
                    isChecked
                )
            }
        }
    }

    /**
     * Each switch writes one named toggle; the key strings must match the ones FeatureToggles is
     * read with elsewhere.
     */
    private fun onDevAcquisitionToggled(button: CompoundButton, isChecked: Boolean) {
        featureToggles.setToggle("dev_acquisition_bff", isChecked)
    }

    private fun onCallsignToggled(button: CompoundButton, isChecked: Boolean) {
        featureToggles.setToggle("prod_is_callsign_enabled", isChecked)
    }

    /**
     * The paperless switch writes a shared flag on SessionFlagHolder instead of a feature toggle;
     * restoreToggleStates reads the same flag back.
     */
    private fun onPaperlessToggled(button: CompoundButton, isChecked: Boolean) {
        SessionFlagHolder.flag = isChecked
    }

    private fun setupRecyclerView() {
        events = eventLogger.events
        with(contentBinding) {
            eventLogsAdapter = EventLogAdapter(events)
            with(cfgEventLogRecyclerView) {
                adapter = eventLogsAdapter
                layoutManager = LinearLayoutManager(this@EventLogActivity)
            }
        }
    }

    /**
     * Runs after setupToggles, so setting isChecked here fires a switch's listener whenever the
     * restored value differs from its current state, writing that value through to the toggles or
     * the flag.
     */
    private fun restoreToggleStates() {
        if (buildConfigInfoProvider.buildType() != "debug")
            contentBinding.cfgBtnSettings.visibility = View.GONE

        with(debugBinding) {
            paperless.isChecked = SessionFlagHolder.flag
            devAcquisition.isChecked = userPermissions.isAcquisitionBffEnabled()
            callsign.isChecked = userPermissions.isCallsignEnabled()
            showEventLogFragment()
        }
    }

    private fun showEventLogFragment() {
        with(debugBinding) {
            fragmentContainerView.applyWindowInsets()
            // After recreation the fragment manager may already hold a fragment here; returning
            // early avoids a second fragment and a second back stack entry.
            if (supportFragmentManager.findFragmentById(fragmentContainerView.id) != null) return
            val fragment =
                EnvironmentFragment.newInstance(fragmentContainerView.id)

            // The four animators are enter, exit, pop-enter and pop-exit; addToBackStack makes
            // Back pop this fragment before it closes the screen.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.animator.fragment_slide_in_bottom,
                    R.animator.fragment_slide_out_top,
                    R.animator.fragment_slide_in_top,
                    R.animator.fragment_slide_out_bottom
                )
                .replace(fragmentContainerView.id, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * The two panels are kept mutually exclusive: showing one always makes the other invisible.
     */
    private fun showEventsPanel() {
        debugBinding.cfgSettingsPanel.visibility = View.INVISIBLE
        contentBinding.cfgEventsPanel.visibility = View.VISIBLE
    }

    private fun showSettingsPanel() {
        debugBinding.cfgSettingsPanel.visibility = View.VISIBLE
        contentBinding.cfgEventsPanel.visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The outer binding contains both nested bindings; only they are kept, and setContentView
        // uses its root.
        with(EventLogBinding.inflate(layoutInflater)) {
            _debugBinding = cfgDebugOnlyContent
            _contentBinding = cfgEventLogContent
            setContentView(root)
        }
        setupRecyclerView()
        setupClickListeners()
        setupToggles()
        restoreToggleStates()
    }

    override fun onResume() {
        super.onResume()
        events = eventLogger.events
        // Redraws every row, since the adapter is not told which entries changed.
        eventLogsAdapter.notifyDataSetChanged()
    }
}
