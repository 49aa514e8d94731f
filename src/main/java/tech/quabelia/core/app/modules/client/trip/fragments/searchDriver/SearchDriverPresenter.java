/*
 * Drives the bottom sheet shown while the app searches for a driver. Binding a view reports that
 * the sheet was shown. setupViews then reads the current order from TripManager and pushes its car
 * class icon, route, price, payment, wishes and promo to the view. Incoming events go to a
 * Function1 handler, returned by getOnEventReceived, which either resets the view's cancel button
 * or posts follow-up events that switch view state or open a popup. Both dependencies are injected
 * in the constructor, and they must be present before bindView or setupViews runs.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.searchDriver;

import java.math.BigDecimal;

import tech.quabelia.core.app.components.events.ClientAppEvent;
import tech.quabelia.core.app.components.events.ViewStateEvent;
import tech.quabelia.core.app.components.extension.BigDecimalExtensionsKt;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetPresenter;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.ws.client.CarClass;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SearchDriverPresenter extends BottomSheetPresenter<DriverSearchContract.View> implements
    DriverSearchContract.Presenter {

  public TripManager tripManager;

  public ReportingHelper reportingHelper;

  /**
   * Acts on only four event types and ignores any other event; it returns Unit.INSTANCE in every
   * case, as the Kotlin function type expects.
   */
  private final Function1 onEventReceived;

  public SearchDriverPresenter() {
    // Injection runs first so that tripManager and reportingHelper are set before bindView or
    // setupViews uses them.
    DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    onEventReceived = new Function1() {
      @Override
      public Object invoke(Object o) {
        Event event = (Event) o;
        if (event instanceof ClientAppEvent.Error) {
          DriverSearchContract.View view = getView();
          // The view may be unbound when the error arrives, so it is checked before the reset.
          if (view != null) {
            view.resetCancelRequestButton();
          }
        } else if (event instanceof ClientAppEvent.DriverFound) {
          BaseEventKt.post(ViewStateEvent.ActiveTripView.INSTANCE);
        } else if (event instanceof ClientAppEvent.OrderCancelledTimeout) {
          // Posts a popup event that carries the same Order object as the timeout event.
          BaseEventKt.post(new ClientAppEvent.ShowCancelledTimeoutPopup(((ClientAppEvent.OrderCancelledTimeout) event).getOrder()));
        } else if (event instanceof ClientAppEvent.OrderCreateError) {
          // Sends the flow back to the car class selection view state.
          BaseEventKt.post(new ViewStateEvent.SelectCarClassView(true));
        }
        return Unit.INSTANCE;
      }
    };
  }

  public final ReportingHelper getReportingHelper() {
    return reportingHelper;
  }

  public final TripManager getTripManager() {
    return tripManager;
  }

  public final void setReportingHelper(ReportingHelper reportingHelper) {
    this.reportingHelper = reportingHelper;
  }

  public final void setTripManager(TripManager tripManager) {
    this.tripManager = tripManager;
  }

  @Override
  public void bindView(DriverSearchContract.View view) {
    super.bindView(view);
    reportingHelper.reportDriverSearchShown();
  }

  @Override
  public void setupViews() {
    Order order = tripManager.getCurrentOrder();
    // Nothing is shown unless there is both a current order and a bound view.
    if (order == null) return;
    DriverSearchContract.View view = getView();
    if (view == null) return;
    String icon = null;
    {
      // The icon stays null when the order has no car class, and loadCarClassImage receives that
      // null.
      Order currentOrder = tripManager.getCurrentOrder();
      if (currentOrder != null) {
        CarClass carClass = currentOrder.getCarClass();
        if (carClass != null) {
          icon = carClass.getIcon();
        }
      }
    }
    view.loadCarClassImage(icon);
    view.showTripPoints(order.getRoutePoints());
    showCostEstimate(order.getEstimate(), order.getDiscountedEstimate());
    view.showSelectedPaymentOption(order.getPaymentType().getName(), order.getPaymentType().getIcon());
    view.showSelectedWishes(order.getOptions());
    view.showPromoItem(order.getPromoCode(), order.getCurrency());
  }

  /**
   * Shows nothing when estimate is null, even if a discounted estimate exists. Each price string
   * is a tilde, a space, the pricingFormat text, a space and the currency short name. With no
   * discounted estimate, discountedPrice stays null and is passed to the view as null.
   */
  private void showCostEstimate(BigDecimal estimate, BigDecimal discountedEstimate) {
    if (estimate != null) {
      String price;
      {
        Currency currency = null;
        {
          Order currentOrder = tripManager.getCurrentOrder();
          if (currentOrder != null) {
            currency = currentOrder.getCurrency();
          }
        }
        price = "~ " + (BigDecimalExtensionsKt.pricingFormat(estimate))
            + " " + (currency != null ? currency.getShortName() : null);
      }

      String discountedPrice = null;
      if (discountedEstimate != null) {
        {
          Currency currency = null;
          {
            Order currentOrder = tripManager.getCurrentOrder();
            if (currentOrder != null) {
              currency = currentOrder.getCurrency();
            }
          }
          discountedPrice = "~ " + (BigDecimalExtensionsKt.pricingFormat(discountedEstimate))
              + " " + (currency != null ? currency.getShortName() : null);
        }
      }

      DriverSearchContract.View view = getView();
      if (view != null) {
        view.showEstimatedPrice(price, discountedPrice);
      }
    }
  }

  @Override
  public Function1 getOnEventReceived() {
    return onEventReceived;
  }
}
