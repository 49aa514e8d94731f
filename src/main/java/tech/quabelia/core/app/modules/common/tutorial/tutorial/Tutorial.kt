/*
 * Collects the tutorial pages that callers register and filters them through TutorialPreferences
 * checks. Injection and the preference migration run in the constructor, so preferences are ready
 * before any other call. getPagesForAdapter returns only the pages still reported as not viewed,
 * and setScreenViewed hands a shown page back to the preferences.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import javax.inject.Inject
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialAction
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPage
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPreferences
import tech.quabelia.core.dagger.DependencyInjection

class Tutorial {

    @Inject
    lateinit var tutorialPreferences: TutorialPreferences

    private val tutorialPages = mutableListOf<TutorialPage>()

    init {
        DependencyInjection.coreComponent.inject(this)
        tutorialPreferences.migrate()
    }

    fun addTutorialPage(
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @StringRes actionText: Int,
        @DrawableRes image: Int,
        tutorialAction: TutorialAction = TutorialAction.CLICK,
        isSkippable: Boolean = true
    ) = tutorialPages.add(TutorialPage(title, subtitle, actionText, image, tutorialAction, isSkippable))


    fun clearTutorialPages() = tutorialPages.clear()

    /**
     * Builds a fresh list on each call, so later addTutorialPage or clearTutorialPages calls do
     * not change a list already given to an adapter. When every page counts as viewed, the list is
     * empty.
     */
    fun getPagesForAdapter(): MutableList<TutorialPage> {
        val pages = mutableListOf<TutorialPage>()
        tutorialPages.forEach { page ->
            if (tutorialPreferences.isScreenNotViewed(page)) {
                pages.add(page)
            }
        }
        return pages
    }

    fun getTutorialIntent(context: Context) = Intent(context, TutorialActivity::class.java)

    val isTutorialNotCompleted: Boolean
        get() = !tutorialPreferences.isTutorialCompleted(tutorialPages)

    fun setScreenViewed(page: TutorialPage) {
        tutorialPreferences.setScreenViewed(page)
    }

}
