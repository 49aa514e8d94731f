/*
 * Runs a registration screen that walks through four steps (common info, password, email, personal
 * id) by reusing the same two input fields, a Next button, a skip button and a back arrow. The
 * presenter chooses the step and calls setRegisterStep, which relabels and rewires every view for
 * that step. Field edits decide whether Next is enabled, and Next, the keyboard action and skip
 * pass the entered text on to the presenter. The presenter must be bound in onCreate before
 * getUserData and unbound in onDestroy. Leaving the screen sets RESULT_OK or RESULT_CANCELED
 * depending on the current step.
 */
package tech.quabelia.core.app.modules.common.auth.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.databinding.ActivityRegisterBinding
import tech.quabelia.core.mvp.BaseActivity

class RegisterActivity : BaseActivity<RegisterContract.View, RegisterContract.Presenter>(),
    RegisterContract.View {

    override val layout = R.layout.activity_register
    override val presenter = RegisterPresenter()
    /**
     * Binds to the first child of the content view, so it must first be read after the layout has
     * been inflated there, or there is no child to bind.
     */
    private val binding by lazy {
        ActivityRegisterBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    companion object {
        /**
         * The RESULT_OK and RESULT_CANCELED codes set by this screen only reach a caller that
         * starts this intent for a result.
         */
        fun getIntent(context: AppCompatActivity) = Intent(context, RegisterActivity::class.java)
    }

    /**
     * Counts as a successful finish, so skipping and backing out of the password or email step
     * both report RESULT_OK.
     */
    override fun finishActivity() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun handleBackAction() {
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        // Runs after bindView so the presenter has a view to send user data and the starting step
        // to.
        presenter.getUserData()
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy so the presenter stops calling into a view that is being
        // torn down.
        presenter.unbindView()
        super.onDestroy()
    }

    /**
     * Fills the fields with data from the presenter; a null value leaves that field as it is. In
     * the common step Next is only switched on here, never off. For example, ("Ann", null) with
     * the second field already holding "Lee" enables Next, but ("Ann", null) with an empty second
     * field leaves it unchanged.
     */
    override fun setFieldData(firstValue: String?, secondValue: String?) {
        binding.apply {
            firstValue?.let {
                field1.text = it
                field1.setSelectionAtEnd()
            }
            secondValue?.let {
                field2.text = it
                field2.setSelectionAtEnd()
            }

            presenter.apply {
                if (getCurrentStep() == RegisterStep.COMMON_INFO) {
                    if (field1.text.isNotBlank() && field2.text.isNotBlank()) {
                        next.enable = true
                    }
                } else if (getCurrentStep() == RegisterStep.EMAIL_INFO) {
                    if (field1.text.isNotBlank() && !next.enable) {
                    }
                }
            }

        }
    }

    override fun setLoading(loading: Boolean) {
        binding.next.setLoading(loading)
    }

    /**
     * The order matters: setButtons runs after the fields have been filled and resets Next to
     * disabled. So Next starts off even when prefilled text is valid, until setFieldData or the
     * next text change turns it on.
     */
    override fun setRegisterStep(registerStep: RegisterStep) {
        setTexts(registerStep)
        setViewsVisibility(registerStep)
        setFirstField(registerStep)
        setSecondField(registerStep)
        setButtons(registerStep)
        setViews()
    }

    /**
     * The common and personal id steps cancel the flow; the password and email steps end it as a
     * success, the same as skip.
     */
    private fun navigateBack() {
        when (presenter.getCurrentStep()) {
            RegisterStep.COMMON_INFO,
            RegisterStep.PERSONAL_ID_INFO -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            RegisterStep.PASSWORD_INFO,
            RegisterStep.EMAIL_INFO -> {
                finishActivity()
            }
        }
    }

    /* Set UI */
    private fun setButtons(step: RegisterStep) {
        binding.apply {
            next.apply {
                enable = false
                // Only the password step shows Save; every other step shows Next.
                text = string(if (step == RegisterStep.PASSWORD_INFO) R.string.core_common_save else R.string.core_common_next)
                clickWithDebounce {
                    when (step) {
                        // These steps submit both fields; the single-field steps pass only the
                        // first field, because the second one is hidden for them.
                        RegisterStep.COMMON_INFO, RegisterStep.PASSWORD_INFO -> presenter.saveData(
                            step,
                            field1.text,
                            field2.text
                        )

                        RegisterStep.PERSONAL_ID_INFO, RegisterStep.EMAIL_INFO -> presenter.saveData(
                            step,
                            field1.text
                        )

                    }
                }
            }
            skip.clickWithDebounce {
                // Marks the step as skipped before finishing with RESULT_OK, so the caller sees a
                // normal success.
                presenter.setSkipped()
                finishActivity()
            }
            backArrow.clickWithDebounce {
                navigateBack()
            }
        }
    }

    private fun setFirstField(step: RegisterStep) {
        binding.apply {
            field1.apply {
                // Cleared first so text from the previous step does not carry into this one; only
                // the common and email steps refill it from the presenter.
                clear()
                inputType = when (step) {
                    RegisterStep.COMMON_INFO -> InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    RegisterStep.PASSWORD_INFO -> InputType.TYPE_TEXT_VARIATION_PASSWORD
                    RegisterStep.EMAIL_INFO -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    RegisterStep.PERSONAL_ID_INFO -> InputType.TYPE_CLASS_NUMBER
                }
                when (step) {
                    RegisterStep.COMMON_INFO -> {
                        text = presenter.getFirstName()
                    }

                    RegisterStep.EMAIL_INFO -> {
                        text = presenter.getUserEmail()
                    }

                    else -> Unit
                }


                setPassword(step == RegisterStep.PASSWORD_INFO)
                hint = string(
                    when (step) {
                        RegisterStep.COMMON_INFO -> R.string.auth_common_hint_first_name
                        RegisterStep.PASSWORD_INFO -> R.string.auth_common_hint_password
                        RegisterStep.EMAIL_INFO -> R.string.auth_common_hint_email
                        RegisterStep.PERSONAL_ID_INFO -> R.string.auth_register_personal_id_hint
                    }
                )
                // In two-field steps the keyboard action moves focus to the second field; in
                // single-field steps it submits straight away, without waiting for Next to be
                // enabled.
                setImeAction {
                    when (step) {
                        RegisterStep.COMMON_INFO, RegisterStep.PASSWORD_INFO -> binding.field2.requestTextFocus()
                        RegisterStep.EMAIL_INFO -> presenter.saveData(step, field1.text)
                        RegisterStep.PERSONAL_ID_INFO -> presenter.saveData(step, field1.text)
                    }
                }
                doAfterTextChanged {
                    when (step) {
                        // The edited text only has to be non-empty, but the other field must hold
                        // a non-space character. For example, "  " here with "x" in the second
                        // field enables Next.
                        RegisterStep.COMMON_INFO, RegisterStep.PASSWORD_INFO -> next.enable =
                            it?.isNotEmpty() == true && field2.text.isNotBlank()

                        RegisterStep.EMAIL_INFO -> next.enable =
                            it?.isNotEmpty() == true && Patterns.EMAIL_ADDRESS.matcher(it).matches()

                        RegisterStep.PERSONAL_ID_INFO -> next.enable = it?.isNotEmpty() == true
                    }
                }
            }
        }
    }

    private fun setSecondField(step: RegisterStep) {
        binding.apply {
            field2.apply {
                clear()
                inputType = when (step) {
                    RegisterStep.COMMON_INFO -> InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    RegisterStep.PASSWORD_INFO -> InputType.TYPE_TEXT_VARIATION_PASSWORD
                    RegisterStep.EMAIL_INFO -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    RegisterStep.PERSONAL_ID_INFO -> InputType.TYPE_CLASS_NUMBER
                }
                when (step) {
                    RegisterStep.COMMON_INFO -> {
                        // Only the common step prefills this field (with the last name); other
                        // steps leave it empty after clear.
                        text = presenter.getLastName()
                    }

                    else -> Unit
                }
                setPassword(step == RegisterStep.PASSWORD_INFO)
                hint = string(
                    when (step) {
                        RegisterStep.COMMON_INFO -> R.string.auth_common_hint_last_name
                        // In the password step this field is the confirmation entry and is
                        // submitted together with the first field.
                        RegisterStep.PASSWORD_INFO -> R.string.auth_common_hint_confirm_password
                        RegisterStep.EMAIL_INFO -> R.string.auth_common_hint_email
                        RegisterStep.PERSONAL_ID_INFO -> R.string.auth_register_personal_id_hint
                    }
                )
                // The email and personal id branches submit the first field's text, since this
                // field is hidden in those steps.
                setImeAction {
                    when (step) {
                        RegisterStep.COMMON_INFO, RegisterStep.PASSWORD_INFO -> presenter.saveData(
                            step,
                            binding.field1.text,
                            binding.field2.text
                        )

                        RegisterStep.EMAIL_INFO -> presenter.saveData(step, field1.text)
                        RegisterStep.PERSONAL_ID_INFO -> presenter.saveData(step, field1.text)
                    }
                }
                doAfterTextChanged {
                    when (step) {
                        RegisterStep.COMMON_INFO, RegisterStep.PASSWORD_INFO -> next.enable =
                            it?.isNotEmpty() == true && !field1.text.isBlank()

                        RegisterStep.EMAIL_INFO -> next.enable =
                            it?.isNotEmpty() == true && Patterns.EMAIL_ADDRESS.matcher(it).matches()

                        RegisterStep.PERSONAL_ID_INFO -> next.enable = it?.isNotEmpty() == true
                    }
                }
            }
        }
    }

    private fun setTexts(step: RegisterStep) {
        binding.apply {
            when (step) {
                // The common step sets only the title; its subtitle is hidden by
                // setViewsVisibility, so whatever text it held before stays unseen.
                RegisterStep.COMMON_INFO -> titleText.text =
                    string(R.string.auth_common_name_title)

                RegisterStep.PASSWORD_INFO -> {
                    titleText.text = string(R.string.auth_register_password_title)
                    subtitleText.text = string(R.string.auth_edit_profile_password_hint)
                }

                RegisterStep.EMAIL_INFO -> {
                    titleText.text = string(R.string.auth_register_email_title)
                    // The email subtitle depends on isDriver(), which picks between two different
                    // hint strings.
                    subtitleText.text = if (isDriver()) {
                        string(R.string.auth_register_email_hint_driver)
                    } else {
                        string(R.string.auth_update_profile_add_email_subtitle)
                    }
                }

                RegisterStep.PERSONAL_ID_INFO -> {
                    titleText.text = string(R.string.auth_register_personal_id_title)
                    subtitleText.text = string(R.string.auth_register_personal_id_subtitle)
                }

            }
        }
    }

    private fun setViews() {
        binding.apply {
            // post defers the focus request until queued view work has run, after the step's view
            // changes have been applied.
            field1.post {
                field1.requestTextFocus()
            }
        }
    }

    private fun setViewsVisibility(step: RegisterStep) {
        binding.apply {
            field2.isVisible = when (step) {
                RegisterStep.COMMON_INFO, RegisterStep.PASSWORD_INFO -> true
                else -> false
            }
            subtitleText.isVisible = when (step) {
                RegisterStep.COMMON_INFO -> false
                else -> true
            }
            passwordHint.isVisible = when (step) {
                RegisterStep.PASSWORD_INFO -> true
                else -> false
            }
            // Skip is offered only on the steps that navigateBack also treats as finishing with
            // success.
            skip.isVisible = when (step) {
                RegisterStep.PASSWORD_INFO, RegisterStep.EMAIL_INFO -> true
                else -> false
            }

            // The icon follows navigateBack: a back arrow where going back cancels, and a close
            // icon where it finishes with RESULT_OK.
            backArrow.setImageResource(
                when (step) {
                    RegisterStep.COMMON_INFO, RegisterStep.PERSONAL_ID_INFO -> R.drawable.ic_arrow_back
                    else -> R.drawable.ic_close
                }
            )
        }
    }
}
