/*
 * Shows a screen where the driver chooses whether new orders go at the top or the bottom, and
 * saves that choice through OrdersPositionPresenter. The presenter is bound in onResume and
 * unbound in onPause. It sends the stored position back through setOrderPosition and the save
 * progress through showLoading. The save button stays disabled until the user changes the
 * selection, and leaving the screen is blocked while it shows loading.
 */
package tech.quabelia.core.app.modules.driver.settings.ordersPosition

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition

class OrdersPositionActivity : BaseActivity<OrdersPositionContract.View, OrdersPositionContract.Presenter>(),
    OrdersPositionContract.View {

    override val layout = R.layout.activity_orders_position
    override val presenter = OrdersPositionPresenter()
    private val binding by ViewBindingLazy(this)

    override fun handleBackAction() {
        if (!binding.saveBtn.loading) finish()
    }

    override fun initUI() {
        super.initUI()
        binding.backArrow.clickWithDebounce {
            if (!binding.saveBtn.loading) finish()
        }
        // Any checked id other than topPosition, including no selection at all, is saved as
        // BOTTOM.
        binding.saveBtn.clickWithDebounce {
            presenter.saveOrderPosition(
                if (binding.positionRadioGroup.checkedRadioButtonId == R.id.topPosition)
                    DriverOrdersPosition.TOP else DriverOrdersPosition.BOTTOM
            )
        }
        binding.saveBtn.setEnable(false)
    }

    override fun onPause() {
        presenter.unbindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
    }

    override fun setOrderPosition(position: DriverOrdersPosition) {
        binding.saveBtn.setEnable(false)
        // Removing the listener before check() keeps the loaded value from counting as a user
        // change, so the save button stays disabled until the user really picks something.
        binding.positionRadioGroup.setOnCheckedChangeListener(null)
        binding.positionRadioGroup.check(
            when (position) {
                DriverOrdersPosition.TOP -> R.id.topPosition
                DriverOrdersPosition.BOTTOM -> R.id.bottomPosition
            }
        )
        binding.positionRadioGroup.setOnCheckedChangeListener { _, _ ->
            binding.saveBtn.setEnable(true)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        binding.saveBtn.loading = isLoading
    }

    companion object {
        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, OrdersPositionActivity::class.java))
        }
    }
}
