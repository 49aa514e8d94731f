/*
 * Dagger members injector for the web form presenter. For each instance it takes one metadata
 * manager and one session manager from its providers and assigns them directly to the presenter's
 * fields, in that order.
 */
package tech.quabelia.core.app.modules.driver.independentDriverForm;

import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IndependentDriverFormPresenter_MembersInjector implements MembersInjector {
   private final Provider metadataManagerProvider;
   private final Provider sessionManagerProvider;

   public IndependentDriverFormPresenter_MembersInjector(Provider metadataManagerProvider, Provider sessionManagerProvider) {
      this.metadataManagerProvider = metadataManagerProvider;
      this.sessionManagerProvider = sessionManagerProvider;
   }

   public static MembersInjector create(Provider metadataManagerProvider, Provider sessionManagerProvider) {
      return new IndependentDriverFormPresenter_MembersInjector(metadataManagerProvider, sessionManagerProvider);
   }

   public void injectMembers(Object instance) {
      // Casts to IndependentDriverFormPresenter, so any other object type fails with
      // ClassCastException.
      injectMembers((IndependentDriverFormPresenter)instance);
   }

   /**
    * This is what fills the fields that the presenter's getters check, so it must run before those
    * getters are used.
    */
   public void injectMembers(IndependentDriverFormPresenter instance) {
      injectMetadataManager(instance, (MetadataManager)this.metadataManagerProvider.get());
      injectSessionManager(instance, (SessionManager)this.sessionManagerProvider.get());
   }

   public static void injectMetadataManager(IndependentDriverFormPresenter instance, MetadataManager metadataManager) {
      instance.metadataManager = metadataManager;
   }

   public static void injectSessionManager(IndependentDriverFormPresenter instance, SessionManager sessionManager) {
      instance.sessionManager = sessionManager;
   }
}
