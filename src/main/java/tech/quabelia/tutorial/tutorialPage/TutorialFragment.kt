/*
 * Shows one tutorial page taken from the serialized "data" argument and records that page's action
 * name in a private shared-preferences string set as soon as its view is created. Text colours
 * follow night mode, and the page's image, texts, button label and skip visibility are bound from
 * the TutorialPage. The skip and action buttons both call navigate on the hosting activity, so
 * that activity must implement TutorialView.
 */
package tech.quabelia.tutorial.tutorialPage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import tech.quabelia.core.ui.LoadingButton

import unnamed.AndroidUtils
import unnamed.R
import unnamed.TutorialAction
import unnamed.TutorialPage
import unnamed.TutorialView
import unnamed.isNightMode
import unnamed.setThrottledClickListener

/**
 * This is the implementation of a tutorial page
 */
class TutorialFragment : Fragment() {

    /**
     * This is set from the argument in onViewCreated and read by the click listeners afterwards.
     */
    private var page: TutorialPage? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_tutorial,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The argument must be present, because a missing one makes this cast throw.
        val data = arguments?.getSerializable("data") as TutorialPage
        page = data

        // Add this tutorial screen to a list of shown screens
        val sharedPreferences = requireContext().getSharedPreferences(
            requireContext().packageName + ".tutorial.prefs",
            Context.MODE_PRIVATE
        )
        // Copy the stored set, the instance returned by SharedPreferences must not be modified
        val viewed = HashSet(
            sharedPreferences.getStringSet(
                "viewedScreens",
                HashSet()
            )!!
        )
        // Adding a name already in the set leaves it unchanged, so revisiting a page stores
        // nothing new.
        viewed.add(
            data.action.name
        )

        // apply writes to disk asynchronously, while the in-memory preferences see the new set at
        // once.
        sharedPreferences.edit().putStringSet(
            "viewedScreens",
            viewed
        ).apply()

        // Night mode and day mode each pick their own colour resources for the title, subtitle and
        // skip text.
        if (isNightMode()) {
            requireView().findViewById<AppCompatTextView>(R.id.title)
            .setTextColor(
                AndroidUtils.getColor(
                    requireContext(),
                    R.color.gray2
                )
            )
        requireView().findViewById<AppCompatTextView>(R.id.subtitle)
            .setTextColor(
                AndroidUtils.getColor(
                    requireContext(),
                    R.color.gray4
                )
            )
        requireView().findViewById<AppCompatTextView>(R.id.skip)
            .setTextColor(AndroidUtils.getColor(
                requireContext(),
                R.color.green5
            )
            )
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.title)
                .setTextColor(
                    AndroidUtils.getColor(
                        requireContext(),
                        R.color.black10
                    )
                )
            requireView().findViewById<AppCompatTextView>(R.id.subtitle)
                .setTextColor(
                    AndroidUtils.getColor(
                        requireContext(),
                        R.color.black8
                    )
                )
            requireView().findViewById<AppCompatTextView>(R.id.skip)
                .setTextColor(AndroidUtils.getColor(requireContext(), R.color.green6))
        }


        if (page != null) {
            requireView().findViewById<View>(R.id.skip)
                .setVisibility(if (page!!.showSkip) View.VISIBLE else View.GONE)
            requireView().findViewById<AppCompatImageView>(R.id.image)
                .setImageDrawable(AndroidUtils.getDrawable(requireContext(), page!!.image))
            requireView().findViewById<AppCompatTextView>(R.id.title)
                .setText(AndroidUtils.getText(requireContext(), page!!.title))
            requireView().findViewById<AppCompatTextView>(R.id.subtitle)
                .setText(AndroidUtils.getText(requireContext(), page!!.subtitle))
            requireView().findViewById<LoadingButton>(R.id.action)
                .setText(page!!.actionText)
            // Skip sends SKIP to the host, and TutorialActivity.navigate then moves to the next
            // page or finishes after the last one.
            requireView().findViewById<View>(R.id.skip)
                .setThrottledClickListener { v: View? ->
                    (requireActivity() as TutorialView).navigate(
                        TutorialAction.SKIP
                    )
                }

            // The action button sends the page's own action; the requireActivity cast throws if
            // the host does not implement TutorialView.
            requireView().findViewById<View>(R.id.action)
                .setThrottledClickListener { view1: View? ->
                    (requireActivity() as TutorialView).navigate(
                        page!!.action
                    )
                }
        }
    }
}
