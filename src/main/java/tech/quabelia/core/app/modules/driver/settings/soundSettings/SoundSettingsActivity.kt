/*
 * Screen for toggling five sound options, one checkbox per Sound value, and saving them through
 * the presenter. Each resume binds this view to the presenter and requests the stored settings,
 * which come back through setCheckboxValue, and each pause unbinds it. Toggling any checkbox
 * enables the save button. Saving collects all five states into Sound-to-Boolean pairs, hands them
 * to presenter.save and closes the screen.
 */
package tech.quabelia.core.app.modules.driver.settings.soundSettings

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.Sound
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.databinding.ActivitySoundSettingsBinding
import tech.quabelia.core.mvp.BaseActivity

class SoundSettingsActivity : BaseActivity<SoundsContract.View, SoundsContract.Presenter>(), SoundsContract.View {

    override val layout: Int = R.layout.activity_sound_settings

    override val presenter: SoundSettingsPresenter = SoundSettingsPresenter()

    /**
     * Resolved lazily from the content view, so it must not be read before the layout has been set
     * on the activity.
     */
    private val binding: ActivitySoundSettingsBinding by SoundSettingsBindingDelegate(this)

    override fun initUI() {
        super.initUI()
        binding.backArrow.clickWithDebounce { finish() }
    }

    override fun onPause() {
        presenter.unbindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Binding comes before the request so this view is attached when the settings are fetched;
        // onPause undoes it before the base class pauses.
        presenter.bindView(this)
        presenter.getSoundSettings()
    }

    override fun setCheckboxValue(sound: Sound, checked: Boolean) {
        binding.apply {
            // Sound values without a checkbox on this screen fall through to the empty else branch
            // and are ignored.
            when (sound) {
                Sound.NEW_ORDER -> newOrdersSounds.isChecked = checked
                Sound.PERSONAL_ORDER -> personalOrdersSounds.isChecked = checked
                Sound.CANCELED_ORDER -> canceledOrdersSounds.isChecked = checked
                Sound.CHANGED_ORDER -> updatedOrdersSounds.isChecked = checked
                Sound.TEXT_TO_SPEECH -> textToSpeech.isChecked = checked
                else -> {}
            }
        }
    }

    override fun setListeners() {
        binding.apply {
            listOf(newOrdersSounds, personalOrdersSounds, canceledOrdersSounds, updatedOrdersSounds, textToSpeech)
                .forEach {
                    // Any change, including unchecking, enables save, and nothing shown here
                    // disables it again.
                    it.setOnCheckedChangeListener { _, _ ->
                        saveBtn.setEnable(true)
                    }
                }

            saveBtn.clickWithDebounce {
                saveSounds()
                finish()
            }
        }

    }

    private fun saveSounds() = binding.apply {
        // The pairs always come in the same order and cover all five checkboxes, whether the user
        // changed them or not.
        val list = ArrayList<Pair<Sound, Boolean>>().apply {
            this.add(Pair(Sound.NEW_ORDER, newOrdersSounds.isChecked))
            this.add(Pair(Sound.PERSONAL_ORDER, personalOrdersSounds.isChecked))
            this.add(Pair(Sound.CANCELED_ORDER, canceledOrdersSounds.isChecked))
            this.add(Pair(Sound.CHANGED_ORDER, updatedOrdersSounds.isChecked))
            this.add(Pair(Sound.TEXT_TO_SPEECH, textToSpeech.isChecked))
        }
        presenter.save(list)
    }

    companion object {

        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, SoundSettingsActivity::class.java))
        }
    }
}
