/*
 * Screen with a seek bar for choosing a volume level. On resume it binds to the presenter and asks
 * for the levels. setVolumeLevels then configures the bar and only afterwards attaches this
 * activity as its change listener. When the user releases the thumb, the save button is enabled,
 * the presenter is asked to play a sound at that level and the numeric label updates. Save passes
 * the bar's current progress to the presenter and finishes.
 */
package tech.quabelia.core.app.modules.driver.settings.volumeSettings

import android.content.Intent
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.databinding.ActivityVolumeLevelBinding
import tech.quabelia.core.mvp.BaseActivity

class VolumeSettingsActivity : BaseActivity<VolumeSettingsContract.View, VolumeSettingsContract.Presenter>(),
    VolumeSettingsContract.View, SeekBar.OnSeekBarChangeListener {

    override val layout: Int = R.layout.activity_volume_level

    override val presenter: VolumeSettingsPresenter = VolumeSettingsPresenter()

    private val binding: ActivityVolumeLevelBinding by VolumeSettingsBindingDelegate(this)

    override fun initUI() {
        super.initUI()
        binding.apply {
            backArrow.clickWithDebounce { finish() }
            saveBtn.clickWithDebounce {
                presenter.save(seekBar.progress)
                finish()
            }
        }
    }

    private fun updateProgress(progress: Int) {
        binding.apply {
            // Shows the raw progress value, not a percentage of the maximum.
            this.progress.text = progress.toString()
        }
    }

    override fun onPause() {
        presenter.unbindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
        presenter.getVolumeLevels()
    }

    /**
     * Left empty, so dragging alone updates neither the label nor the sound preview; both wait for
     * onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        binding.saveBtn.setEnable(true)
        presenter.playSound(binding.seekBar.progress)
        updateProgress(binding.seekBar.progress)
    }

    override fun setVolumeLevels(maxVolume: Int, currentVolume: Int) {
        binding.seekBar.apply {
            // Max is set first because SeekBar clamps progress to its current max: with an old max
            // of 7, a current volume of 10 would otherwise be stored as 7.
            max = maxVolume
            progress = currentVolume
            updateProgress(binding.seekBar.progress)
            setOnSeekBarChangeListener(this@VolumeSettingsActivity)
        }
    }

    companion object {

        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, VolumeSettingsActivity::class.java))
        }
    }
}
