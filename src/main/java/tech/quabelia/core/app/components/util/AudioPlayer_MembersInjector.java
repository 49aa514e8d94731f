/*
 * Fills the sessionManager and applicationContext fields of an AudioPlayer from two Dagger
 * Providers. injectMembers gets one value from each provider and passes it to a static inject
 * method that assigns the field. The static methods can also be called on their own to set a
 * single field.
 */
package tech.quabelia.core.app.components.util;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.managers.session.SessionManager;

public final class AudioPlayer_MembersInjector implements MembersInjector<AudioPlayer> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Context> applicationContextProvider;

  public AudioPlayer_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<Context> applicationContextProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<AudioPlayer> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<Context> applicationContextProvider) {
    return new AudioPlayer_MembersInjector(sessionManagerProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(AudioPlayer instance) {
    // The session manager is set before the context, and get() runs on every injection. If the
    // first provider throws, the context field is not set.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectSessionManager(AudioPlayer instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApplicationContext(AudioPlayer instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
