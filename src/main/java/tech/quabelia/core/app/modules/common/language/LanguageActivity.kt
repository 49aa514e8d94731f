/*
 * Lets the user pick the app language from radio buttons and save it after a confirmation dialog.
 * onCreate binds the presenter and asks it for the stored language, which arrives in
 * setCurrentLanguage. That method checks the matching button and only then arms the listener that
 * enables saving. Confirming runs saveLanguage, which hands the choice to the presenter and closes
 * with RESULT_OK. The presenter is unbound in onDestroy before super runs.
 */
package tech.quabelia.core.app.modules.common.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.Language
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.mvp.BaseActivity

class LanguageActivity : BaseActivity<LanguageContract.View, LanguageContract.Presenter>(),
    LanguageContract.View {

  override val layout = R.layout.activity_language
  override val presenter = LanguagePresenter()
  /**
   * Resolved on first use from the content view, so it must not be read before the layout is set.
   */
  private val binding by LanguageBindingLazy(this)

  private val saveLanguage = {
    val language = when (binding.languageRadioGroup.checkedRadioButtonId) {
      R.id.romanian -> Language.ROMANIAN
      R.id.english -> Language.ENGLISH
      R.id.russian -> Language.RUSSIAN
      else -> Language.ROMANIAN
    }
    presenter.saveLanguage(this, language)
    finishWithResult(Activity.RESULT_OK)
  }

  override fun initUI() {
    super.initUI()

    // Leaving is blocked while the save button shows loading.
    binding.backArrow.clickWithDebounce { if (!binding.saveBtn.loading) finish() }
    binding.saveBtn.clickWithDebounce { showAlert() }
    binding.saveBtn.setEnable(false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter.bindView(this)
    presenter.getLanguage()
  }

  override fun onDestroy() {
    presenter.unbindView()
    super.onDestroy()
  }

  override fun setCurrentLanguage(language: Language) {
    binding.saveBtn.setEnable(false)
    val languageRadioGroup = binding.languageRadioGroup
    val checkedId = when (language) {
      Language.ROMANIAN -> R.id.romanian
      Language.ENGLISH -> R.id.english
      Language.RUSSIAN -> R.id.russian
      // Ukrainian has no button of its own and selects the Russian one.
      Language.UKRAINIAN -> R.id.russian
      else -> -1
    }
    if (checkedId != -1) languageRadioGroup.check(checkedId)
    // The listener is attached after check, so the programmatic selection does not enable saving.
    languageRadioGroup.setOnCheckedChangeListener { _, _ -> binding.saveBtn.setEnable(true) }
  }

  companion object {

    fun getIntent(context: AppCompatActivity) = Intent(context, LanguageActivity::class.java)

  }

  private fun showAlert() =
      AlertUtils.showAlert(
          this,
          string(R.string.settings_item_language_subtitle),
          null,
          string(R.string.core_common_continue),
          string(R.string.core_common_cancel),
          saveLanguage
      )
}
