/*
 * Shows a list of wish options in a recycler and lets the user save changes. The list arrives as a
 * serializable intent extra set by start. onCreate reads that extra before attaching the
 * presenter. Each edit made in the adapter replaces the working list and asks the presenter
 * whether saving should be enabled. Save passes the current list to the presenter, which can close
 * the screen through closeWishesView.
 */
package tech.quabelia.core.app.modules.client.settings.wishes

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.databinding.ActivityWishesBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.app.Option

class WishesActivity :
  BaseActivity<WishesContract.View, WishesContract.Presenter>(), WishesContract.View {

  private val layoutRes = R.layout.activity_wishes
  
  override val presenter = WishesPresenter()
  
  /**
   * Binds to the first child of the window's content view, so it must not be read before the
   * layout is set.
   */
  private val binding: ActivityWishesBinding by lazy {
    ActivityWishesBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
  }
  
  private var wishesList: ArrayList<Option> = ArrayList()

  override val layout: Int
    get() = layoutRes
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On API 33 and above the typed overload is used, and older versions use the deprecated one.
    // Both casts are unchecked, so element types are not verified.
    @Suppress("UNCHECKED_CAST")
    val data: ArrayList<Option>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getSerializableExtra(WISHES_EXTRA, ArrayList::class.java) as ArrayList<Option>?
    } else {
      @Suppress("DEPRECATION")
      intent.getSerializableExtra(WISHES_EXTRA) as ArrayList<Option>?
    }
    // A missing or null extra leaves an empty list.
    wishesList = data ?: ArrayList()
    // Runs after wishesList is filled, so the received list is in place before the presenter is
    // attached.
    presenter.bindView(this)
  }
  
  override fun initUI() {
    hideLoading()
    binding.backArrow.clickWithDebounce {
      finish()
    }
    binding.saveBtn.clickWithDebounce {
      presenter.saveWishes(wishesList)
    }
  }
  
  override fun setWishesRecycler(options: List<Option>) {
    val adapter = WishesAdapter(options) {
      // Copies the adapter's list so that later changes to the adapter's own list do not alter the
      // working list.
      wishesList = ArrayList(it)
      presenter.checkWishesChanged(wishesList)
    }
    binding.wishesRecycler.adapter = adapter
  }
  
  override fun saveEnabled(enabled: Boolean) {
    binding.saveBtn.setEnable(enabled)
  }
  
  override fun closeWishesView() {
    finish()
  }
  
  override fun showLoading() {
    binding.errorOverlay.showLoadingOverlay()
  }
  
  override fun hideLoading() {
    binding.errorOverlay.hide()
  }
  
  companion object {
    private const val WISHES_EXTRA = "wishesExtra"

    fun start(
      context: AppCompatActivity,
      wishes: ArrayList<Option>?,
    ) {
      val intent = Intent(context, WishesActivity::class.java).apply {
        // When wishes is null, the receiving screen falls back to an empty list.
        putExtra(WISHES_EXTRA, wishes)
      }
      context.startActivity(intent)
    }
  }

}
