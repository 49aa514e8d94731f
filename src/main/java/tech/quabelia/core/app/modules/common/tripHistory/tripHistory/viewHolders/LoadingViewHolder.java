package tech.quabelia.core.app.modules.common.tripHistory.tripHistory.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.databinding.ItemTripLoadingBinding;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    private final ItemTripLoadingBinding binding;

    /**
     * Shows the progress bar when isLoading is true and hides it otherwise, then returns the same
     * binding.
     */
    public final ItemTripLoadingBinding setup(boolean isLoading) {
        ItemTripLoadingBinding itemTripLoadingBinding = this.binding;
        View progressBar = itemTripLoadingBinding.loadingProgress;
        // GONE rather than INVISIBLE, so a hidden bar also frees its layout space.
        int visibility = View.VISIBLE;
        if (!isLoading) {
            visibility = View.GONE;
        }
        progressBar.setVisibility(visibility);
        return itemTripLoadingBinding;
    }

    public LoadingViewHolder(ItemTripLoadingBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
