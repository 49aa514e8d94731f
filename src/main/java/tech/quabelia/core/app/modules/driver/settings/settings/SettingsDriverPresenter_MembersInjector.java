/*
 * Populates five fields of a SettingsDriverPresenter, each from its own provider: the user
 * manager, audio player, session manager, CleverTap helper and consent mode helper. The providers
 * arrive once, through the constructor or create, and are kept in final fields. injectMembers then
 * asks each provider for a value and hands it to a matching static setter. Each setter can also be
 * called alone to set just one field.
 */
package tech.quabelia.core.app.modules.driver.settings.settings;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper;
import tech.quabelia.core.app.components.util.AudioPlayer;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsDriverPresenter_MembersInjector implements MembersInjector<SettingsDriverPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CleverTapHelper> cleverTapHelperProvider;

  private final Provider<ConsentModeHelper> consentModeHelperProvider;

  /**
   * Keeps the providers rather than their values, so nothing is fetched until injectMembers runs.
   */
  public SettingsDriverPresenter_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider,
      Provider<ConsentModeHelper> consentModeHelperProvider) {
    this.userManagerProvider = userManagerProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cleverTapHelperProvider = cleverTapHelperProvider;
    this.consentModeHelperProvider = consentModeHelperProvider;
  }

  /**
   * Static factory that only forwards the five providers, in the same order, to the constructor.
   */
  public static MembersInjector<SettingsDriverPresenter> create(
      Provider<UserManager> userManagerProvider, Provider<AudioPlayer> audioPlayerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider,
      Provider<ConsentModeHelper> consentModeHelperProvider) {
    return new SettingsDriverPresenter_MembersInjector(userManagerProvider, audioPlayerProvider, sessionManagerProvider, cleverTapHelperProvider, consentModeHelperProvider);
  }

  @Override
  public void injectMembers(SettingsDriverPresenter instance) {
    // Fields are set one at a time in this order. If a provider throws, the fields already written
    // stay set and those after it are left untouched, so the presenter can end up partly injected.
    injectUserManager(instance, userManagerProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCleverTapHelper(instance, cleverTapHelperProvider.get());
    injectConsentModeHelper(instance, consentModeHelperProvider.get());
  }

  public static void injectUserManager(SettingsDriverPresenter instance,
      UserManager userManager) {
    // Each static setter writes one field directly with no null check, so passing null clears that
    // field.
    instance.userManager = userManager;
  }

  public static void injectAudioPlayer(SettingsDriverPresenter instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  public static void injectSessionManager(SettingsDriverPresenter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCleverTapHelper(SettingsDriverPresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }

  public static void injectConsentModeHelper(SettingsDriverPresenter instance,
      ConsentModeHelper consentModeHelper) {
    instance.consentModeHelper = consentModeHelper;
  }
}
