/*
 * Edits one profile attribute (name, phone, email or password), chosen by an intent extra.
 * onCreate reads the type and the prefill values from the intent, then sets the title, the
 * subtitle and up to three input fields. setFields also points the save button at the matching
 * presenter call. Each text change re-runs enableButton, which enables save only when every field
 * the type needs is non-blank. setLoading forwards progress to the save button, and updateSuccess
 * closes the screen with RESULT_OK for the caller.
 */
package tech.quabelia.core.app.modules.common.auth.updateProfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.ui.InputField
import tech.quabelia.core.databinding.ActivityUpdateProfileBinding
import tech.quabelia.core.mvp.BaseActivity

class UpdateProfileActivity : BaseActivity<UpdateProfileContract.View, UpdateProfileContract.Presenter>(),
    UpdateProfileContract.View {
    override val layout: Int = R.layout.activity_update_profile
    override val presenter = UpdateProfilePresenter()

    // Binds the view set as the activity's content on first access
    private val binding: ActivityUpdateProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The first child of the content frame is the root inflated from layout, so the first
        // access must come after the content view is set. Otherwise getChildAt(0) returns null and
        // bind fails. NONE skips locking, which relies on all access staying on the main thread.
        ActivityUpdateProfileBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Assigned in onCreate before setFields attaches the text listeners, because those listeners
     * call enableButton, which reads this field.
     */
    private lateinit var updateProfileType: UpdateProfileType
    /**
     * Prefill values from the intent, or an empty string when the caller passed no extra.
     */
    private lateinit var field1Value: String
    private lateinit var field2Value: String

    companion object {
        const val UPDATE_PROFILE_TYPE = "update_profile_type"
        const val FIELD1 = "field1"
        const val FIELD2 = "field2"
        /**
         * The type travels as its enum name so onCreate can rebuild it with valueOf. Null fields
         * are stored as null extras and read back as empty strings.
         */
        fun getIntent(context: AppCompatActivity, updateProfileType: UpdateProfileType, field1: String? = null, field2: String? = null): Intent {
            return Intent(context, UpdateProfileActivity::class.java).apply {
                putExtra(UPDATE_PROFILE_TYPE, updateProfileType.name)
                putExtra(FIELD1, field1)
                putExtra(FIELD2, field2)
            }
        }
    }

    /**
     * True only when every field has non-whitespace text, for example "Ann" passes and "  " fails.
     * An empty list yields true.
     */
    private fun checkFields(list: List<InputField>): Boolean {
        return list.all { inputField ->
            inputField.getText().isNotBlank()
        }
    }

    /**
     * Checks only the fields each type uses: two for name and for adding a password, three for
     * changing a password, and one otherwise. Text left in hidden fields never affects the result.
     */
    private fun enableButton(): ActivityUpdateProfileBinding = binding.apply {
        save.setEnable(
            when (updateProfileType) {
                UpdateProfileType.UPDATE_NAME -> {
                    checkFields(listOf(field1, field2))
                }
                UpdateProfileType.UPDATE_PHONE -> {
                    checkFields(listOf(field1))
                }
                UpdateProfileType.ADD_EMAIL -> {
                    checkFields(listOf(field1))
                }
                UpdateProfileType.UPDATE_EMAIL -> {
                    checkFields(listOf(field1))
                }
                UpdateProfileType.ADD_PASSWORD -> {
                    checkFields(listOf(field1, field2))
                }
                UpdateProfileType.UPDATE_PASSWORD -> {
                    checkFields(listOf(field1, field2, field3))
                }
            }
        )
    }

    override fun setLoading(loading: Boolean) {
        // Shows or clears the save button's busy state while the presenter's request runs.
        binding.save.setLoading(loading)
    }

    override fun updateSuccess() {
        // Reports success to the launching screen through the activity result.
        finishWithResult(Activity.RESULT_OK)
    }

    private fun setFields(type: UpdateProfileType): ActivityUpdateProfileBinding = binding.apply {
        when (type) {
            UpdateProfileType.UPDATE_NAME -> {
                field1.apply {
                    setHint(string(R.string.auth_common_hint_first_name))
                    setText(field1Value)
                    inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                }
                field2.apply {
                    setHint(string(R.string.auth_common_hint_last_name))
                    setText(field2Value)
                    inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                }
                // The name form uses two fields, so the third is removed from layout.
                field3.visibility = View.GONE
                // The lambda reads the field text at click time, so it sends whatever the user
                // typed last. The debounce extension limits repeated taps.
                save.clickWithDebounce {
                    presenter.updateName(field1.getText(), field2.getText())
                }
            }
            UpdateProfileType.UPDATE_PHONE -> {
            }
            // Unlike UPDATE_EMAIL, the field starts empty here, yet both types call the same
            // updateEmail.
            UpdateProfileType.ADD_EMAIL -> {
                field1.apply {
                    setHint(string(R.string.auth_common_hint_email))
                    inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
                field2.visibility = View.GONE
                field3.visibility = View.GONE
                save.clickWithDebounce {
                    presenter.updateEmail(field1.getText())
                }
            }
            UpdateProfileType.UPDATE_EMAIL -> {
                field1.apply {
                    setHint(string(R.string.auth_common_hint_email))
                    setText(field1Value)
                    inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
                field2.visibility = View.GONE
                field3.visibility = View.GONE
                save.clickWithDebounce {
                    presenter.updateEmail(field1.getText())
                }
            }
            UpdateProfileType.ADD_PASSWORD -> {
                field1.apply {
                    setHint(string(R.string.auth_common_hint_password))
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    // Applied after inputType so the field ends up in password mode with the text
                    // masked.
                    setPassword(true)
                }
                field2.apply {
                    setHint(string(R.string.auth_common_hint_confirm_password))
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    setPassword(true)
                }
                field3.visibility = View.GONE
                save.clickWithDebounce {
                    presenter.addPassword(field1.getText(), field2.getText())
                }
            }
            // Field order matters to the presenter call below: current password, then the new one,
            // then its confirmation.
            UpdateProfileType.UPDATE_PASSWORD -> {
                field1.apply {
                    setHint(string(R.string.auth_update_profile_current_password_hint))
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    setPassword(true)
                }
                field2.apply {
                    setHint(string(R.string.auth_common_hint_password))
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    setPassword(true)
                }
                field3.apply {
                    setHint(string(R.string.auth_common_hint_confirm_password))
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    setPassword(true)
                }
                save.clickWithDebounce {
                    presenter.updatePassword(field1.getText(), field2.getText(), field3.getText())
                }
            }
        }
        // Listeners go on all three fields whatever their visibility. They are added after any
        // setText above, so the prefill does not trigger them, and onCreate calls enableButton
        // once itself.
        field1.doAfterTextChanged {
            enableButton()
        }
        field2.doAfterTextChanged {
            enableButton()
        }
        field3.doAfterTextChanged {
            enableButton()
        }
        // Posting defers the focus and cursor placement until the view's queued work runs, after
        // the current setup pass.
        field1.post {
            field1.requestTextFocus()
            field1.setSelectionAtEnd()
        }
    }

    private fun setSubtitle(type: UpdateProfileType) {
        val subtitle = when (type) {
            UpdateProfileType.UPDATE_PHONE -> {
                string(R.string.auth_update_profile_phone_subtitle)
            }
            UpdateProfileType.ADD_EMAIL -> {
                string(
                    if (isDriver()) {
                        R.string.core_common_empty_string
                    } else {
                        R.string.auth_update_profile_add_email_subtitle
                    }
                )
            }
            UpdateProfileType.UPDATE_EMAIL -> {
                string(R.string.auth_update_profile_email_subtitle)
            }
            UpdateProfileType.ADD_PASSWORD -> {
                string(R.string.auth_edit_profile_password_hint)
            }
            else -> {
                ""
            }
        }
        binding.subtitleText.apply {
            // This list matches the types that have their own subtitle branch above, so only those
            // show the text.
            visibility = if (
                listOf(
                    UpdateProfileType.UPDATE_PHONE,
                    UpdateProfileType.UPDATE_EMAIL,
                    UpdateProfileType.ADD_EMAIL,
                    UpdateProfileType.ADD_PASSWORD
                ).contains(type)
            ) View.VISIBLE else View.GONE
            text = subtitle
        }
    }

    private fun setTitle(type: UpdateProfileType) {
        // The when is used as an expression with no else, so it must cover every UpdateProfileType
        // constant. A new constant has to be added here.
        binding.titleText.setText(
            when (type) {
                UpdateProfileType.UPDATE_NAME -> {
                    R.string.auth_update_profile_name_title
                }
                UpdateProfileType.UPDATE_PHONE -> {
                    R.string.auth_update_profile_phone_title
                }
                UpdateProfileType.ADD_EMAIL -> {
                    R.string.auth_edit_profile_email_add
                }
                UpdateProfileType.UPDATE_EMAIL -> {
                    R.string.auth_update_profile_email_title
                }
                UpdateProfileType.ADD_PASSWORD -> {
                    R.string.auth_register_password_title
                }
                UpdateProfileType.UPDATE_PASSWORD -> {
                    R.string.auth_update_profile_password_title
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is bound before any handler that could call it is attached.
        presenter.bindView(this)
        // An absent extra becomes "", and valueOf throws IllegalArgumentException for "" or any
        // name that is not a constant.
        updateProfileType = UpdateProfileType.valueOf(intent.getStringExtra(UPDATE_PROFILE_TYPE).orEmpty())
        field1Value = intent.getStringExtra(FIELD1).orEmpty()
        field2Value = intent.getStringExtra(FIELD2).orEmpty()
        // These three calls read the lateinit fields just assigned, so they must stay after those
        // assignments.
        setTitle(updateProfileType)
        setSubtitle(updateProfileType)
        setFields(updateProfileType)
        binding.backArrow.clickWithDebounce {
            finish()
        }
        // Sets the save button's first state from the prefilled text. For example, UPDATE_NAME
        // with both names supplied starts enabled.
        enableButton()
    }

    override fun onDestroy() {
        // Unbinds before the base teardown so the presenter stops calling into this view.
        presenter.unbindView()
        super.onDestroy()
    }
}
