/*
 * Gives every fragment screen a common shell: it inflates layout, calls initUI once the view
 * exists, unbinds the presenter when the view goes, and shows errors as alerts through the
 * contract's View. It also wires an ActivityResultObserver to the host activity's result registry
 * for the fragment's whole lifecycle.
 */
package tech.quabelia.core.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.ActivityResultObserver
import tech.quabelia.core.app.components.util.AlertUtils

@Suppress("LeakingThis")
abstract class BaseFragment<V : BaseContract.View, out P : BaseContract.Presenter<V>> :
    Fragment(), BaseContract.View {

    abstract val layout: Int
    abstract val presenter: P

    lateinit var activityResultLauncher: ActivityResultObserver
    /**
     * Read once in onCreate and handed to the observer, so subclasses must override it rather than
     * reassign it after creation.
     */
    open var onActivityResult: (ActivityResult) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses the host activity's registry, so the fragment must already be attached. The
        // observer is removed again in onDestroy.
        val registry = requireActivity().activityResultRegistry
        activityResultLauncher =
            ActivityResultObserver(registry, onActivityResult)
        lifecycle.addObserver(activityResultLauncher)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onDestroyView() {
        // Unbound with the view, not the fragment, because a fragment on the back stack can
        // outlive its view.
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycle.removeObserver(activityResultLauncher)
        super.onDestroy()
    }

    open fun initUI() {

    }

    override fun showError(@StringRes error: Int) {
        showError(string(error))
    }

    override fun showError(error: String) {
        AlertUtils.showAlert(requireContext(), error)
    }

    override fun showErrorWithCode(error: String, code: Int) {
        AlertUtils.showAlert(requireContext(), error, getString(R.string.core_common_error_with_code, code))
    }

    override fun showErrorWithRetry(error: Int, action: () -> Unit) {
        showErrorWithRetry(string(error), action)
    }

    /**
     * Cancel finishes the host activity, not just this fragment, and does nothing if the fragment
     * is detached.
     */
    override fun showErrorWithRetry(error: String, action: () -> Unit) {
        AlertUtils.showAlert(
            context = requireContext(),
            message = error,
            positiveButton = string(R.string.core_common_retry),
            negativeButton = string(R.string.core_common_cancel),
            onPositiveButton = action,
            onNegativeButton = { activity?.finish() },
        )
    }
}
