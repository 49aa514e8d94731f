/*
 * Calls loadMoreAction once the last visible item of a RecyclerView with a LinearLayoutManager
 * comes within visibleThreshold of the end.
 */
package tech.quabelia.core.app.components.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreListener(
    private val visibleThreshold: Int = 5,
    private val loadMoreAction: () -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Set true on each trigger and never cleared here; the caller must reset it, and must set
     * canLoadMore false to stop.
     */
    var loading = false
    var canLoadMore = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (!loading && canLoadMore) {
            // With 20 items, last visible position 15 and a threshold of 5, 20 <= 20 triggers a
            // load.
            if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + visibleThreshold) {
                loading = true
                // Posting runs the action after the current scroll callback.
                recyclerView.post { loadMoreAction() }
            }
        }
    }
}
