/*
 * Fills the fields of an existing NeuroWalletPresenter with a CleverTapHelper, a
 * NeuroServiceManager and a SessionManager, each taken from its own Provider. The constructor or
 * create keeps the providers. injectMembers fetches one value from each and writes it through the
 * matching static setter, in that order. The setters assign the presenter's fields directly, so
 * those three fields must stay reachable from this package and keep these names and types.
 */
package tech.quabelia.core.app.modules.common.neuroWallet;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.neuroService.NeuroServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeuroWalletPresenter_MembersInjector implements MembersInjector<NeuroWalletPresenter> {
  private final Provider<CleverTapHelper> cleverTapHelperProvider;

  private final Provider<NeuroServiceManager> neuroServiceManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NeuroWalletPresenter_MembersInjector(Provider<CleverTapHelper> cleverTapHelperProvider,
      Provider<NeuroServiceManager> neuroServiceManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.cleverTapHelperProvider = cleverTapHelperProvider;
    this.neuroServiceManagerProvider = neuroServiceManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<NeuroWalletPresenter> create(
      Provider<CleverTapHelper> cleverTapHelperProvider,
      Provider<NeuroServiceManager> neuroServiceManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NeuroWalletPresenter_MembersInjector(cleverTapHelperProvider, neuroServiceManagerProvider, sessionManagerProvider);
  }

  /**
   * Values are stored without any check, so the presenter holds exactly what each provider
   * returns.
   */
  @Override
  public void injectMembers(NeuroWalletPresenter instance) {
    injectCleverTapHelper(instance, cleverTapHelperProvider.get());
    injectNeuroServiceManager(instance, neuroServiceManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectCleverTapHelper(NeuroWalletPresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }

  public static void injectNeuroServiceManager(NeuroWalletPresenter instance,
      NeuroServiceManager neuroServiceManager) {
    instance.neuroServiceManager = neuroServiceManager;
  }

  /**
   * Each setter only assigns a field, so calling it again overwrites the earlier value.
   */
  public static void injectSessionManager(NeuroWalletPresenter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
