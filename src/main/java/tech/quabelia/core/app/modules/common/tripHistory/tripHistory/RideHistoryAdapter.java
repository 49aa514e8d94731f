/*
 * Shows trip history in a RecyclerView as trip rows followed by one footer row whose content
 * reflects a loading flag. Pages of trips are appended with insertElements, removed with clearAll,
 * and one trip's rating is changed in place with updateOrder. Each change sends the matching
 * RecyclerView notification so only the affected rows rebind. The date formatter and user manager
 * are set by injection in the constructor and are read whenever a trip row holder is created.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripHistory;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.viewHolders.LoadingViewHolder;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.viewHolders.RideViewHolder;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.databinding.ItemTripHistoryBinding;
import tech.quabelia.core.databinding.ItemTripLoadingBinding;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.entity.history.TripHistory;

import kotlin.jvm.functions.Function1;

public final class RideHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DateFormatter dateFormatter;
    /**
     * Footer state, passed to the footer holder on every bind; it starts true so the footer shows
     * loading before the first page arrives.
     */
    private boolean loading;
    /**
     * Both callbacks go unchanged to every trip row holder; the adapter itself never calls them.
     */
    private final Function1 onItemClick;
    private final Function1 rateTrip;
    public UserManager userManager;
    /**
     * Holds trip rows only, with no entry for the footer, so adapter positions 0 to size-1 map
     * directly to list indices.
     */
    private final ArrayList<TripHistory> trips;

    public RideHistoryAdapter(Function1 onItemClick, Function1 rateTrip) {
        this.onItemClick = onItemClick;
        this.rateTrip = rateTrip;
        // Injection runs here, before any holder can be created, so dateFormatter and userManager
        // are already set when onCreateViewHolder reads them.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        this.trips = new ArrayList<>();
        this.loading = true;
    }

    public final void clearAll() {
        int size = this.trips.size();
        this.trips.clear();
        // Uses the size captured before clearing; the footer row remains and moves to position 0.
        notifyItemRangeRemoved(0, size);
    }

    public final DateFormatter getDateFormatter() {
        return this.dateFormatter;
    }

    // One extra row at the end for the loading footer
    @Override
    public int getItemCount() {
        return getRealItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 1) and every other position is a trip row (type
        // 0); with 3 trips the count is 4 and position 3 is the footer.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final int getRealItemCount() {
        return this.trips.size();
    }

    public final UserManager getUserManager() {
        return this.userManager;
    }

    public final void insertElements(ArrayList<TripHistory> elements) {
        int size = this.trips.size();
        this.trips.addAll(elements);
        // From an empty list the whole set is refreshed; otherwise only the new range is
        // announced, so 10 existing trips plus 10 new ones insert positions 10 to 19 and the
        // footer moves to 20.
        if (size == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, elements.size());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the view type that getItemViewType gave the holder; footer holders never
        // index into trips.
        if (holder.getItemViewType() == 1) {
            ((LoadingViewHolder) holder).setup(this.loading);
        } else {
            RideViewHolder rideViewHolder = (RideViewHolder) holder;
            TripHistory tripHistory = this.trips.get(position);
            rideViewHolder.setup(tripHistory);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ItemTripLoadingBinding loadingBinding = ItemTripLoadingBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
            return new LoadingViewHolder(loadingBinding);
        } else {
            ItemTripHistoryBinding tripBinding = ItemTripHistoryBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
            // The driver flag is read once, when the holder is created, so a recycled holder keeps
            // the value it was built with.
            return new RideViewHolder(tripBinding, getDateFormatter(), this.onItemClick, this.rateTrip, getUserManager().isDriver());
        }
    }

    public final void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        // Rebinds only the footer row so it picks up the new flag.
        notifyItemChanged(getItemCount() - 1);
    }

    public final void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    /**
     * Sets the rating on the first trip with a matching id and rebinds that row; if no trip has
     * the id, nothing changes. The second pass finds the position of that same trip for
     * notifyItemChanged.
     */
    public final void updateOrder(long id, int rating) {
        TripHistory match;
        Iterator<TripHistory> it = this.trips.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (match.getId() == id) {
                break;
            }
        }
        TripHistory tripHistory = match;
        if (tripHistory != null) {
            tripHistory.setRating(rating);
            int index = 0;
            Iterator<TripHistory> indexIterator = this.trips.iterator();
            while (true) {
                if (!indexIterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (indexIterator.next().getId() == id) {
                    break;
                }
                index++;
            }
            notifyItemChanged(index);
        }
    }
}
