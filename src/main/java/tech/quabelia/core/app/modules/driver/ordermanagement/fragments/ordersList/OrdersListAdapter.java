/*
 * Keeps an ordered list of per-order view models for a RecyclerView of incoming orders, and keeps
 * that list, the models' timers, an audio queue and an order-count callback in step. Orders arrive
 * through newOrder or setOrders and are updated by orderClaimSuccess. They leave through
 * orderRevoked, orderClaimDeclined, or the onTimerEnded callback that each newly added model
 * reports back to this adapter as its listener. Tapping an item marks it claimed and posts a claim
 * command on the event bus, and each list change is followed by the matching RecyclerView notify
 * call.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderViewStatus;
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewHolder;
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewListener;
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewModel;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.databinding.ViewOrderListItemBinding;
import tech.quabelia.core.eventBus.OrderCommand;
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.eventBus.BaseEventKt;

public final class OrdersListAdapter extends RecyclerView.Adapter<OrderViewHolder> implements OrderViewListener {
    @Inject public DateFormatter dateFormatter;

    /**
     * Display order of the items: adapter positions equal indexes in this list, and
     * getItemPosition searches it linearly by order id.
     */
    private final ArrayList<OrderViewModel> orderViewModels;
    /**
     * Receives the current number of orders after additions, refreshes and removals.
     */
    private final Function1<Integer, Unit> updateOrderCount;
    /**
     * Decides where new orders go: TOP inserts at index 0 and any other value appends; changing it
     * does not reorder items already shown.
     */
    private DriverOrdersPosition ordersPosition;
    private final Function1<Long, Unit> onItemClicked;
    @Inject public AudioQueueManager audioQueueManager;

    public final AudioQueueManager getAudioQueueManager() {
        return audioQueueManager;
    }

    public OrdersListAdapter(Function1<Integer, Unit> updateOrderCount) {
        this.updateOrderCount = updateOrderCount;
        // Injection runs before anything else uses the fields, because onCreateViewHolder hands
        // dateFormatter to each holder and newOrder uses audioQueueManager.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);

        ordersPosition = DriverOrdersPosition.BOTTOM;
        orderViewModels = new ArrayList<>();

        // Shared by every view holder: on tap it finds the item by order id, sets it to CLAIMED,
        // posts a Claim command for that id and redraws that row.
        onItemClicked = orderId -> {
          int position = getItemPosition(orderId);

          OrderViewModel orderViewModel = orderViewModels.get(position);
          orderViewModel.setStatus(OrderViewStatus.CLAIMED);

          BaseEventKt.post(new OrderCommand.Claim(orderId));

          notifyItemChanged(getItemPosition(orderId));

          return Unit.INSTANCE;
        };
    }

    /**
     * Stops each model's timer but keeps the models and their listeners in the list.
     */
    public final void stopAllTimers() {
        for (OrderViewModel orderViewModel : orderViewModels) {
            orderViewModel.stopTimer();
        }
    }

    /**
     * An id already in the list counts as a refresh: the model takes the new order, returns to NEW
     * and restarts its countdown in place, with no second listener and no new audio entry.
     */
    public final void newOrder(Order order) {
        int existingIndex = getItemPosition(order.getId());
        if (existingIndex != -1) {
            OrderViewModel orderViewModel = orderViewModels.get(existingIndex);

            orderViewModel.setStatus(OrderViewStatus.NEW);
            orderViewModel.setOrder(order);
            orderViewModel.startCountDownTimer();

            notifyItemChanged(existingIndex);
        } else {
            // New models animate on first bind and report timer events back to this adapter.
            OrderViewModel newOrder = new OrderViewModel(order);
            newOrder.setStartAnimation(true);

            newOrder.addListener(this);
            newOrder.startCountDownTimer();

            if (ordersPosition == DriverOrdersPosition.TOP) {
                orderViewModels.add(0, newOrder);
            } else {
                orderViewModels.add(newOrder);
            }

            // The position is looked up after the insert, so it is 0 for TOP and size minus one
            // otherwise; with 3 items and BOTTOM, the new item is reported at 3.
            notifyItemInserted(getItemPosition(order.getId()));

            // Queues audio for the new order with its first route point, or null when the order
            // has no route points.
            getAudioQueueManager().addToQueue(order.getId(),
                    CollectionsKt.firstOrNull(order.getRoutePoints()));
        }

        updateCount();
    }

    /**
     * Does nothing when the id is absent; otherwise it detaches this adapter and stops the timer
     * before removal, so the model no longer calls back into the list.
     */
    private void removeOrderFromList(Order order) {
        int removeIndex = getItemPosition(order.getId());
        if (removeIndex != -1) {
            OrderViewModel orderViewModel = orderViewModels.get(removeIndex);
            orderViewModel.removeAllListeners();
            orderViewModel.stopTimer();
            orderViewModels.remove(orderViewModel);

            // Uses the index found before removal, which is the position the RecyclerView still
            // shows.
            notifyItemRemoved(removeIndex);
            getAudioQueueManager().removeFromQueue(orderViewModel.getOrder().getId());

            updateCount();
        }
    }

    /**
     * Returns the index of the first model whose order id matches, or -1 when none does.
     */
    private int getItemPosition(long orderId) {
        int counter = 0;

        for (OrderViewModel orderViewModel : orderViewModels) {
            if (orderViewModel.getOrder().getId() == orderId) {
                return counter;
            }

            counter++;
        }

        return -1;
    }

    /**
     * Ignores ids not in the list; otherwise it stores the returned order, sets CLAIMED_SUCCESS
     * and restarts the countdown for the new state.
     */
    public final void orderClaimSuccess(Order order) {
        int itemPosition = getItemPosition(order.getId());
        if (itemPosition != -1) {
            OrderViewModel orderViewModel = orderViewModels.get(itemPosition);
            orderViewModel.setOrder(order);
            orderViewModel.setStatus(OrderViewStatus.CLAIMED_SUCCESS);
            orderViewModel.startCountDownTimer();

            notifyItemChanged(itemPosition);
        }
    }


    public final void orderRevoked(Order order) {
        removeOrderFromList(order);
    }


    public final void orderClaimDeclined(Order order) {
        removeOrderFromList(order);
    }

    /**
     * Replaces the whole list: old models are detached and stopped, the old range is reported
     * removed, then each order goes through newOrder, so duplicate ids in the input collapse into
     * one item that is refreshed rather than added twice.
     */
    public final void setOrders(List<Order> orders) {
        // The size is read before the clear so the range covers the rows the RecyclerView still
        // holds; with 4 old items it reports positions 0 to 3.
        int itemCount = orderViewModels.size();

        for (OrderViewModel orderViewModel : orderViewModels) {
            orderViewModel.removeAllListeners();
            orderViewModel.stopTimer();
        }
        orderViewModels.clear();

        notifyItemRangeRemoved(0, itemCount);

        for (Order order : orders) {
            newOrder(order);
        }

        updateCount();
    }

    private void updateCount() {
        updateOrderCount.invoke(orderViewModels.size());
    }

    public final DriverOrdersPosition getOrdersPosition() {
        return ordersPosition;
    }

    public final void setOrdersPosition(DriverOrdersPosition ordersPosition) {
        this.ordersPosition = ordersPosition;
    }

    public final DateFormatter getDateFormatter() {
        return dateFormatter;
    }

    public final void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    public final void setAudioQueueManager(AudioQueueManager audioQueueManager) {
        this.audioQueueManager = audioQueueManager;
    }

    @NotNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, because RecyclerView adds the view to the parent
        // itself.
        ViewOrderListItemBinding binding =
                ViewOrderListItemBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
        return new OrderViewHolder(binding,
                getDateFormatter(),
                onItemClicked
        );
    }

    @Override
    public void onBindViewHolder(@NotNull OrderViewHolder orderViewHolder, int position) {
        orderViewHolder.setData(orderViewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return orderViewModels.size();
    }

    @Override
    public void onTimeoutStarted(@NotNull OrderViewModel orderViewModel) {
        // Timeout and timer-start events go to the interface's default handling; among the four
        // listener callbacks, only onTimerEnded changes the list.
        OrderViewListener.DefaultImpls.onTimeoutStarted(this, orderViewModel);
    }

    @Override
    public void onTimerStarted(@NotNull OrderViewModel orderViewModel) {
        OrderViewListener.DefaultImpls.onTimerStarted(this, orderViewModel);
    }

    @Override
    public void onTimerEnded(@NotNull OrderViewModel orderViewModel) {
        // The index is read before removal so the notify call gets the row's old position.
        int removeIndex = getItemPosition(orderViewModel.getOrder().getId());
        orderViewModel.removeAllListeners();
        orderViewModels.remove(orderViewModel);
        notifyItemRemoved(removeIndex);
        getAudioQueueManager().removeFromQueue(orderViewModel.getOrder().getId());

        updateCount();
    }

    @Override
    public void onTimeoutEnded(@NotNull OrderViewModel orderViewModel) {
        OrderViewListener.DefaultImpls.onTimeoutEnded(this, orderViewModel);
    }
}
