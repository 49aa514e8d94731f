package tech.quabelia.core.app.modules.common.tripHistory.tripHistory.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.databinding.ItemTripLoadingBinding;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    private final ItemTripLoadingBinding binding;

    /**
     * Shows the progress bar when handle is true and hides it otherwise, then returns the same
     * binding.
     */
    public final ItemTripLoadingBinding setup(boolean handle) {
        ItemTripLoadingBinding itemTripLoadingBinding = this.binding;
        View progressBar = itemTripLoadingBinding.loadingProgress;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar also frees its layout space.
        int i = 0;
        if (!handle) {
            i = 8;
        }
        progressBar.setVisibility(i);
        return itemTripLoadingBinding;
    }

    public LoadingViewHolder(ItemTripLoadingBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
