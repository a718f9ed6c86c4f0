/*
 * Hosts a session screen. On attach it shows a loading indicator and hands any preset channel
 * binding to its view model. On each start it runs the view model with the host activity, and on
 * stop it releases the binding and cancels the view model's job.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import res.LayoutIds

internal class SessionFragment : Fragment() {

    /**
     * Must be assigned before onAttach to reach the view model.
     */
    var bindChannel: ChannelBinding? = null
    private val initializer: LoadingIndicator =
        ServiceLocator.getInstance().getLoadingIndicator()
    private val viewModel: SessionViewModel by viewModels()

    companion object {
        fun newInstance() = SessionFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        initializer.showLoadingIndicator()

        // Copies only a non-null binding, so one already held by the view model is kept.
        bindChannel?.let { viewModel.bindChannel = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_session, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Nothing to start without a host activity
        val activity = activity ?: return

        // onStart can run several times, and each run calls start again.
        viewModel.start(activity)
    }

    override fun onStop() {
        // Both use safe calls, so a missing binding or job is skipped.
        viewModel.bindChannel?.release()
        viewModel.job?.cancel()

        super.onStop()
    }

}
