/*
 * A screen for joining a business account with an invite code and a PIN. After each edit to either
 * field, the join button's enabled state is recalculated from both fields. Pressing the button
 * shows loading and passes both texts to the presenter. The presenter then calls back either
 * onBusinessAccountAdded, which closes the screen, or showError, which clears the loading state
 * and recalculates the button.
 */
package tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.databinding.ActivityAddBusinessAccountBinding
import tech.quabelia.core.mvp.BaseActivity

class JoinBusinessAccountActivity : BaseActivity<JoinBusinessAccountContract.View, JoinBusinessAccountContract.Presenter>(),
    JoinBusinessAccountContract.View {

    /**
     * Only text that is not whitespace counts. For example, code "AB12" with PIN " " gives false,
     * so the button is disabled.
     */
    private val areFieldsValid get() = !binding.inviteCode.text.isNullOrBlank() && !binding.invitePin.text.isNullOrBlank()
    private fun handleButtonInteraction() {
        binding.joinButton.setEnable(areFieldsValid)
    }
    override val layout: Int = R.layout.activity_add_business_account
    // Binds the root view of the activity's content layout
    private val binding: ActivityAddBusinessAccountBinding by lazy {
        // Binds to the first child of the content frame. Because of the lazy delegate, that child
        // is looked up on first use, so the binding must not be read before the layout has been
        // attached.
        ActivityAddBusinessAccountBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override val presenter: JoinBusinessAccountPresenter = JoinBusinessAccountPresenter()

    override fun initUI() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.joinButton.clickWithDebounce {
            // Loading is switched off again only in onBusinessAccountAdded or in either showError
            // override.
            binding.joinButton.setLoading(true)
            presenter.joinBusinessAccount(binding.inviteCode.text.toString(), binding.invitePin.text.toString())
        }

        binding.inviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                handleButtonInteraction()
            }
        })

        binding.invitePin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                handleButtonInteraction()
            }
        })

    }

    override fun onBusinessAccountAdded() {
        binding.joinButton.setLoading(false)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The view is bound again on every resume. Presenter callbacks reach this screen only
        // while it is bound.
        presenter.bindView(this)
    }

    override fun showError(error: String) {
        binding.joinButton.setLoading(false)
        // Runs after loading is cleared, so the button's state matches what the fields hold now.
        handleButtonInteraction()
        super.showError(error)
    }
    override fun showError(errorRes: Int) {
        binding.joinButton.setLoading(false)
        handleButtonInteraction()
        super.showError(errorRes)
    }

    companion object {
        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, JoinBusinessAccountActivity::class.java))
        }
    }
}
