/*
 * Each time it is invoked, wraps the suspend block with the lifecycle owner and collects the
 * source through that wrapper.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

internal class LifecycleRepeatBlock(
    private val source: ValueSource,
    private val block: suspend CoroutineScope.() -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: LaunchScope) {
        // Suspends once before the source is collected.
        KotlinChecks.awaitReady()
        val repeatBlock = RepeatOnLifecycleBlock(lifecycleOwner, null, block)
        // Collection uses the wrapper built just above, so every invocation gets its own repeat
        // block instance.
        collectWith(source, repeatBlock)
    }
}
