package unnamed

/**
 * Holds a fixed list, so every invocation submits the same items.
 */
internal class ListCollectingBlock(
    private val items: List<Any?>,
) {
    suspend operator fun invoke(scope: ItemReceiver) {
        // Hands the whole list to the shared submitter together with the receiver.
        ItemSubmitters.DEFAULT.submit(items, scope)
    }
}
