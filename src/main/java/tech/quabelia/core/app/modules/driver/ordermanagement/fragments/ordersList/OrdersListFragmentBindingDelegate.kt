package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tech.quabelia.core.databinding.FragmentOrdersListBinding

// Класс-делегат для управления привязкой View Binding к фрагменту
//  чтобы просто и без бойлерплейта использовать view binding
//  без этого делегата придется вручную подчищать привязку после уничтожения view
class OrdersListFragmentBindingDelegate(private val fragment: Fragment) : Lazy<FragmentOrdersListBinding> {
    // Кэшированное значение привязки
    private var cached: FragmentOrdersListBinding? = null

    // Проверка, инициализирована ли привязка
    override fun isInitialized(): Boolean = cached != null

    // Свойство для получения привязки
    override val value: FragmentOrdersListBinding
        get() {
            // There is one binding per view, and later reads reuse it.
            cached?.let { return it }
            // requireView throws if this is read before the view exists or after it is destroyed.
            return FragmentOrdersListBinding.bind(fragment.requireView())
                .also { binding ->
                    fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
                    // The observer is tied to the view lifecycle, not the fragment's, so it fires
                    // on every view destruction.
                    cached = binding
                }
        }

    // Наблюдатель за событиями жизненного цикла
    private val observer = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
        // Если событие ON_DESTROY, очищаем кэш
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Dropping the binding releases the destroyed view; the next read binds the new one.
            cached = null
        }
    }
}
