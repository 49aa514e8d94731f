/*
 * Sets the sessionManager field of a MarketingViewPresenter through Dagger's MembersInjector. The
 * stored provider supplies a SessionManager on each injectMembers call, and the value is written
 * into the presenter's field. The static injectSessionManager assigns a manager the caller already
 * has.
 */
package tech.quabelia.core.app.modules.client.marketingView;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.managers.session.SessionManager;

public final class MarketingViewPresenter_MembersInjector implements MembersInjector<MarketingViewPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public MarketingViewPresenter_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MarketingViewPresenter> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new MarketingViewPresenter_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(MarketingViewPresenter instance) {
    // Runs when the presenter's constructor calls the core component, before any URL is built.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(MarketingViewPresenter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
