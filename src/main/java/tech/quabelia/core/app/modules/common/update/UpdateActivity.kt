/*
 * Shows an update screen whose one button sends the user to this app's store listing and then
 * closes the screen. The presenter is bound to the view in onCreate. The view binding is resolved
 * from the inflated layout on its first use in initUI.
 */
package tech.quabelia.core.app.modules.common.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.databinding.ActivityUpdateBinding
import tech.quabelia.core.mvp.BaseActivity

class UpdateActivity : BaseActivity<UpdateContract.View, UpdateContract.Presenter>(), UpdateContract.View {

    companion object {
        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, UpdateActivity::class.java))
        }
    }

    override val layout: Int = R.layout.activity_update

    override val presenter = UpdatePresenter()

    private val binding by UpdateBindingLazy(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.bindView(this)
    }

    override fun initUI() {
        super.initUI()

        // Tries the store app's market scheme first. If no activity handles it, the same intent is
        // retried with the web store page for the same package name, and the screen finishes
        // either way.
        binding.updateButton.clickWithDebounce {
            val intent = Intent(Intent.ACTION_VIEW)

            try {
                intent.data = Uri.parse("market://details?id=$packageName")
                startActivity(intent)
            } catch (ignore: ActivityNotFoundException) {
                intent.data = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                startActivity(intent)
            }

            finish()
        }
    }
}
