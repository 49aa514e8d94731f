/*
 * Hosts the phone login entry screen and keeps its presenter bound from onCreate to onDestroy. A
 * tap on the phone field opens the phone-check screen for a result, and the country code it
 * returns is written back into that field. Backing out posts a cancellation event on the event bus
 * before the screen closes.
 */
package tech.quabelia.core.app.modules.common.auth.login

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.modules.common.auth.checkPhone.CheckPhoneActivity
import tech.quabelia.core.eventBus.AuthenticationEvent
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.eventBus.post

class LoginActivity : BaseActivity<LoginContract.View, LoginContract.Presenter>(), LoginContract.View {

    override val layout: Int = R.layout.activity_login

    override val presenter: LoginPresenter = LoginPresenter()

    private val binding by LoginActivityBindingLazy(this)

    /**
     * A result without data, or without a countryCode extra, leaves the field unchanged.
     */
    private val activityLauncherCheckPhone = startForResult { result ->
        result.data?.getStringExtra("countryCode")?.let { binding.phoneLogin.setCountryCode(it) }
    }

    override fun getActivity(): LoginActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            // The field starts disabled, before the presenter is bound at the end of onCreate.
            phoneLogin.isEnabled = false
            phoneLogin.clickWithDebounce {
                // The presenter's referral code is read at click time, not when the screen is
                // created.
                activityLauncherCheckPhone.launch(CheckPhoneActivity.getIntent(this@LoginActivity, presenter.referralCode), null)
            }
        }

        presenter.bindView(this)
    }

    override fun onDestroy() {
        presenter.unbindView()
        super.onDestroy()
    }

    override fun finishActivity() {
        finish()
    }

    override fun handleBackAction() {
        // Cancellation is posted before finishing, so bus subscribers learn the login was
        // abandoned.
        post(AuthenticationEvent.Canceled.INSTANCE)
        finish()
    }

    companion object {
        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
