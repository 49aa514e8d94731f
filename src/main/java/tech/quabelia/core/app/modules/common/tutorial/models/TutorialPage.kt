/*
 * Describes one tutorial screen by resource ids, action and skip flag; it is Serializable so
 * TutorialFragment can pass it in its arguments Bundle.
 */
package tech.quabelia.core.app.modules.common.tutorial.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class TutorialPage(
    @StringRes
    val title: Int,

    @StringRes
    val subtitle: Int,

    @StringRes
    val actionText: Int,

    @DrawableRes
    val image: Int,

    val action: TutorialAction,

    val isSkippable: Boolean

) : Serializable
