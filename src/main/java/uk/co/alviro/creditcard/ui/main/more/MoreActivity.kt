/*
 * Hosts the More screen: it inflates a layout with a toolbar and title, then places one
 * MoreFragment in the fl_more container, passing along the chat engagement attribute and spawn
 * flag read from the launching intent. Back and up presses go to the fragment first, and the
 * activity closes only when the fragment has no child to pop.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.os.Bundle
import databinding.ActivityMoreBinding
import resources.ResourceIds
import resources.StringResources
import resources.ViewIds
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity

class MoreActivity : ViewModelActivity() {

    companion object

    private var _binding: ActivityMoreBinding? = null
    /**
     * Valid only between onCreate and onDestroy; outside that window _binding is null and this
     * getter throws.
     */
    private val binding get() = _binding!!

    private val chatEngagementAttribute: String? by lazy { intent.getStringExtra("extra_chat_engagement_attribute") }
    private val isSpawnFromNotification: Boolean by lazy { intent.getBooleanExtra("extra_is_spawn_from_notification", false) }

    private lateinit var fragment: MoreFragment

    override fun onBackPressed() {
        if (!fragment.popChildFragment()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarMore)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setHomeAsUpIndicator(ResourceIds.ic_back)
            actionBar.setTitle("")
        }
        binding.tvTitleMore.text = getString(StringResources.more_title)

        // After recreation, the fragment manager has already re-added the fragment, so it is
        // reused rather than added a second time. If none is found, a new fragment is created even
        // when there is saved state.
        val restored = supportFragmentManager.findFragmentById(ViewIds.fl_more) as? MoreFragment
        if (savedInstanceState != null && restored != null) {
            fragment = restored
            return
        }

        fragment = MoreFragment.newInstance(null, chatEngagementAttribute, isSpawnFromNotification)

        supportFragmentManager
                .beginTransaction()
                .add(ViewIds.fl_more, fragment)
                .commit()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
