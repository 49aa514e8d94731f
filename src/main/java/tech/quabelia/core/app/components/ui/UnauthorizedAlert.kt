/*
 * An alert shown when the user is no longer authorized. The title switches to a socket-specific
 * string when socketError is set. The positive button calls logoutListener through
 * clickWithDebounce; the alert itself does nothing else on that click.
 */
package tech.quabelia.core.app.components.ui

import android.content.Context
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.databinding.AlertUnauthorizedBinding
import tech.quabelia.core.mvp.BaseAlert

class UnauthorizedAlert(
    context: Context,
    private val socketError: Boolean = false,
    private val logoutListener: () -> Unit
) :
    BaseAlert<AlertUnauthorizedBinding>(context, AlertUnauthorizedBinding.inflate(context.inflater)) {

    override fun initUI() {
        binding.apply {
            titleText.text = context.string(
                if (socketError) R.string.core_unauthorized_socket_title
                else R.string.core_unauthorized_title
            )

            positiveButton.clickWithDebounce {
                logoutListener()
            }

        }
    }
}
