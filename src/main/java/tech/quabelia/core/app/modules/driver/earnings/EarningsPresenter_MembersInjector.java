/*
 * Dagger members injector for the earnings presenter. It holds four providers and, for each
 * presenter passed in, takes one value from each provider and writes it straight into the matching
 * presenter field. The assignments run in a fixed order: date formatter, app service, session
 * manager, then the analytics helper. Each static inject method can also set one field alone,
 * which requires those presenter fields to be reachable from this package.
 */
package tech.quabelia.core.app.modules.driver.earnings;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.appService.AppServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EarningsPresenter_MembersInjector implements MembersInjector {
   private final Provider dateFormatterProvider;
   private final Provider appServiceProvider;
   private final Provider sessionManagerProvider;
   private final Provider cleverTapHelperProvider;

   public EarningsPresenter_MembersInjector(Provider dateFormatterProvider, Provider appServiceProvider, Provider sessionManagerProvider, Provider cleverTapHelperProvider) {
      this.dateFormatterProvider = dateFormatterProvider;
      this.appServiceProvider = appServiceProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.cleverTapHelperProvider = cleverTapHelperProvider;
   }

   /**
    * Static factory that returns a new injector around the same four providers.
    */
   public static MembersInjector create(Provider dateFormatterProvider, Provider appServiceProvider, Provider sessionManagerProvider, Provider cleverTapHelperProvider) {
      return new EarningsPresenter_MembersInjector(dateFormatterProvider, appServiceProvider, sessionManagerProvider, cleverTapHelperProvider);
   }

   public void injectMembers(Object instance) {
      // Untyped entry point. It casts to EarningsPresenter, so any other object type fails with
      // ClassCastException.
      injectMembers((EarningsPresenter)instance);
   }

   public void injectMembers(EarningsPresenter instance) {
      // Each provider is asked once per injection. Whether the value is a fresh or a shared
      // instance depends on how that provider is scoped.
      injectDateFormatter(instance, (DateFormatter)this.dateFormatterProvider.get());
      injectAppService(instance, (AppServiceManager)this.appServiceProvider.get());
      injectSessionManager(instance, (SessionManager)this.sessionManagerProvider.get());
      injectCleverTapHelper(instance, (CleverTapHelper)this.cleverTapHelperProvider.get());
   }

   public static void injectDateFormatter(EarningsPresenter instance, DateFormatter dateFormatter) {
      instance.dateFormatter = dateFormatter;
   }

   public static void injectAppService(EarningsPresenter instance, AppServiceManager appService) {
      instance.appService = appService;
   }

   public static void injectSessionManager(EarningsPresenter instance, SessionManager sessionManager) {
      instance.sessionManager = sessionManager;
   }

   public static void injectCleverTapHelper(EarningsPresenter instance, CleverTapHelper cleverTapHelper) {
      instance.cleverTapHelper = cleverTapHelper;
   }
}
