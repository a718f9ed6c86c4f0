/*
 * Presents one option per Env and wires two gestures to each: a click stages that env in the
 * activity-scoped EnvironmentViewModel without saving it and opens CustomHeadersFragment on top,
 * while a select commits it through selectEnvironment, shows a toast and calls
 * handleActivityBackPress. The view model is fetched from the activity in onAttach, and the
 * binding exists only from onCreateView to onDestroyView. The label and all listeners are set in
 * registerBackStackListener, which reads requireBinding, so it must run while the view exists. The
 * parent view id travels in the arguments built by newInstance and is read back in initViews.
 */
package app.environment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import databinding.EnvironmentBinding
import resources.DrawableIds
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.ui.base.ViewModelFragment

/**
 * Lets the tester switch environment directly, or pick one and open
 * a separate CustomHeadersFragment for it.
 */
class EnvironmentFragment : ViewModelFragment() {
    /**
     * Scoped to the host activity, so any fragment of the same activity that asks the provider for
     * EnvironmentViewModel gets this same instance and sees its staged currentConfig.
     */
    private lateinit var viewModel: EnvironmentViewModel
    private var binding: EnvironmentBinding? = null
    private var parentViewId: Int = 0
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, when binding is
     * null.
     */
    private val requireBinding get() = binding!!


    /** Shows the CustomHeaders screen in the content view with the custom transition animations. */
    private fun showEnvironmentList() {
      val targetFragment = CustomHeadersFragment()
      // addToBackStack means a back press pops CustomHeadersFragment and returns to this screen
      // rather than leaving it.
      parentFragmentManager
          .beginTransaction()
          .setCustomAnimations(
              DrawableIds.enter,
              DrawableIds.exit,
              DrawableIds.popEnter,
              DrawableIds.popExit,
          )
          .replace(android.R.id.content, targetFragment)
          .addToBackStack(null)
          .commit()
    }

    /** Select an environment and show a toast confirming the switch. */
    private fun selectEnvironment(env: Env) {
      // Unlike selectEnvQuietly, this persists the env and reconfigures the GraphQL client through
      // commitConfig.
      viewModel.selectEnv(env)
      Toast.makeText(context, "Switched to  ${env.name}", Toast.LENGTH_SHORT).show()
      handleActivityBackPress()
    }

      companion object Factory {
          fun newInstance(id: Int) =
              EnvironmentFragment().apply {
                  // The key must match the one initViews reads, otherwise getInt falls back to 0.
                  arguments = Bundle().apply { putInt("ParentViewID", id) }
              }
      }

      override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
          // If activity is null here, viewModel stays unset and its first use throws
          // UninitializedPropertyAccessException.
          viewModel = ViewModelProvider(it, viewModelFactory)[EnvironmentViewModel::class.java]
        }
      }

      override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?,
      ): View {
        binding = EnvironmentBinding.inflate(inflater, container, false)
        return requireBinding.root
      }

      override fun onDestroyView() {
        // Cleared before super so no view references outlive the fragment's view.
        binding = null
        super.onDestroyView()
      }

      override fun initViews() {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so instances should come from newInstance.
        parentViewId = requireArguments().getInt("ParentViewID")
      }

      override fun registerBackStackListener() {
        super.registerBackStackListener()
        // Shows activeConfig, the last committed env, so a click that only stages an env leaves
        // this label unchanged.
        this@EnvironmentFragment.requireBinding.currentEnvText.text = viewModel.activeConfig.env.name

        // Click listeners only stage the env for the next screen; nothing is saved until a select
        // or a commit elsewhere.
        this@EnvironmentFragment.requireBinding.sitOption.setOnClickListener {
          viewModel.selectEnvQuietly(Env.SIT)
          showEnvironmentList()
        }
        this@EnvironmentFragment.requireBinding.mockOption.setOnClickListener {
          viewModel.selectEnvQuietly(Env.MOCK)
          showEnvironmentList()
        }
        this@EnvironmentFragment.requireBinding.uatOption.setOnClickListener {
          viewModel.selectEnvQuietly(Env.UAT)
          showEnvironmentList()
        }
        this@EnvironmentFragment.requireBinding.s1Option.setOnClickListener {
          viewModel.selectEnvQuietly(Env.S1)
          showEnvironmentList()
        }
        this@EnvironmentFragment.requireBinding.s2Option.setOnClickListener {
          viewModel.selectEnvQuietly(Env.S2)
          showEnvironmentList()
        }
        this@EnvironmentFragment.requireBinding.prodOption.setOnClickListener {
          viewModel.selectEnvQuietly(Env.PROD)
          showEnvironmentList()
        }
        this@EnvironmentFragment.requireBinding.customOption.setOnClickListener {
          viewModel.selectEnvQuietly(Env.CUSTOM)
          showEnvironmentList()
        }

        // Select listeners take the committing path, ending with the toast and
        // handleActivityBackPress.
        this@EnvironmentFragment.requireBinding.sitOption.setOnSelectListener {
          selectEnvironment(Env.SIT)
        }
        this@EnvironmentFragment.requireBinding.mockOption.setOnSelectListener {
          selectEnvironment(Env.MOCK)
        }
        this@EnvironmentFragment.requireBinding.uatOption.setOnSelectListener {
          selectEnvironment(Env.UAT)
        }
        this@EnvironmentFragment.requireBinding.s1Option.setOnSelectListener {
          selectEnvironment(Env.S1)
        }
        this@EnvironmentFragment.requireBinding.s2Option.setOnSelectListener {
          selectEnvironment(Env.S2)
        }
        this@EnvironmentFragment.requireBinding.prodOption.setOnSelectListener {
          selectEnvironment(Env.PROD)
        }
        this@EnvironmentFragment.requireBinding.customOption.setOnSelectListener {
          selectEnvironment(Env.CUSTOM)
        }
      }
    }
