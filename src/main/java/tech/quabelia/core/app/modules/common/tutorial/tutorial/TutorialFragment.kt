/*
 * Shows one TutorialPage from its arguments, marks it viewed and reports the user's choice.
 * newInstance serializes the page into the Bundle. onViewCreated reads it back, calls
 * Tutorial.setScreenViewed and then setData. setData fills the views, logs a NOT_COMPLETED
 * analytics event for location and notification pages, and wires the buttons. Skip and action
 * clicks are posted as TutorialEvent values carrying the page's action, so the hosting screen
 * decides what happens next.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import javax.inject.Inject
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapParam
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapStatus
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialAction
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialEvent
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPage
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.FragmentTutorialBinding
import tech.quabelia.core.network.eventBus.post

/**
 * Экран с нужным контентом
 */
class TutorialFragment : Fragment(R.layout.fragment_tutorial) {

    @Inject
    lateinit var tutorial: Tutorial

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    /**
     * Injection runs in the constructor, so tutorial and cleverTapHelper are set before
     * onViewCreated uses them.
     */
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Delegating through TutorialBindingLazy ties the cached binding to the view lifecycle, so it
     * is dropped on ON_DESTROY instead of outliving the view.
     */
    private val bindingDelegate = TutorialBindingLazy(this)

    private val binding: FragmentTutorialBinding by bindingDelegate

    private fun setData(tutorialPage: TutorialPage) = binding.apply {
        skip.isVisible = tutorialPage.isSkippable
        image.setImageDrawable(requireContext().drawable(tutorialPage.image))
        title.text = requireContext().string(tutorialPage.title)
        subtitle.text = requireContext().string(tutorialPage.subtitle)
        action.setText(tutorialPage.actionText)

        // Only location and notification pages are tracked, so a CLICK page sends no event when it
        // is displayed.
        when (tutorialPage.action) {
            TutorialAction.ENABLE_LOCATION -> cleverTapHelper.pushEvent(
                CleverTapEvent.ONBOARDING_LOCATION.apply {
                    this.params[CleverTapParam.STATUS] = CleverTapStatus.NOT_COMPLETED
                }
            )
            TutorialAction.ENABLE_NOTIFICATIONS -> cleverTapHelper.pushEvent(
                CleverTapEvent.ONBOARDING_ALLOW_NOTIFICATIONS.apply {
                    this.params[CleverTapParam.STATUS] = CleverTapStatus.NOT_COMPLETED
                }
            )
            else -> Unit
        }

        skip.clickWithDebounce {
            val event = when (tutorialPage.action) {
                TutorialAction.ENABLE_LOCATION -> CleverTapEvent.ONBOARDING_LOCATION.apply {
                    this.params[CleverTapParam.STATUS] = CleverTapStatus.SKIP
                }
                TutorialAction.ENABLE_NOTIFICATIONS -> CleverTapEvent.ONBOARDING_ALLOW_NOTIFICATIONS.apply {
                    this.params[CleverTapParam.STATUS] = CleverTapStatus.SKIP
                }
                else -> null
            }
            // Untracked actions yield null here, so only the TutorialEvent is posted.
            event?.let {
                cleverTapHelper.pushEvent(it)
            }
            post(TutorialEvent.OnSkip(tutorialPage.action))
        }
        action.clickWithDebounce {
            post(TutorialEvent.OnClick(tutorialPage.action))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above the typed getSerializable is used, while older versions cast the
        // untyped result. If there are no arguments, tutorialPage stays null and the screen is
        // left unfilled.
        val tutorialPage = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(TUTORIAL_PAGE, TutorialPage::class.java)
            } else {
                it.getSerializable(TUTORIAL_PAGE) as TutorialPage
            }
        }

        tutorialPage?.let {
            tutorial.setScreenViewed(it)
            setData(it)
        }
    }

    companion object {
        private const val TUTORIAL_PAGE = "tutorialPage"

        /**
         * Use this factory instead of the constructor, so the page sits in the arguments and
         * survives fragment recreation.
         */
        fun newInstance(tutorialPage: TutorialPage): TutorialFragment {
            val fragment = TutorialFragment()
            val bundle = Bundle()
            bundle.putSerializable(TUTORIAL_PAGE, tutorialPage)
            fragment.arguments = bundle
            return fragment
        }
    }
}
