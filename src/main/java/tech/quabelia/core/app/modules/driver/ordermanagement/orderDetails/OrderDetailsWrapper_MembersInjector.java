/*
 * Dagger member injector that sets OrderDetailsWrapper's routingService field from a provider.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.orderDetails;

import tech.quabelia.core.network.routingService.RoutingServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderDetailsWrapper_MembersInjector implements MembersInjector {
	/**
	 * Raw Provider whose value is cast to RoutingServiceManager at injection time.
	 */
	private final Provider routingServiceProvider;

	public OrderDetailsWrapper_MembersInjector(Provider routingServiceProvider) {
		this.routingServiceProvider = routingServiceProvider;
	}

	public static MembersInjector create(Provider routingServiceProvider) {
		return new OrderDetailsWrapper_MembersInjector(routingServiceProvider);
	}

	public static void injectRoutingService(OrderDetailsWrapper instance, RoutingServiceManager routingService) {
		instance.routingService = routingService;
	}

	@Override
	public void injectMembers(Object instance) {
		injectMembers((OrderDetailsWrapper) instance);
	}

	public void injectMembers(OrderDetailsWrapper instance) {
		// The provider is asked again on every injection, so whether wrappers share one manager
		// depends on how that provider is scoped.
		injectRoutingService(instance, (RoutingServiceManager) routingServiceProvider.get());
	}
}
