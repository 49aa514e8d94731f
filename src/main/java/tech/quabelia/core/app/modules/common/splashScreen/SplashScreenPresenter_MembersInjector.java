/*
 * Fills the dependency fields of an already constructed SplashScreenPresenter from seven providers
 * supplied at construction. Dagger's MembersInjector interface is implemented, so the injector is
 * built through create or the constructor, and injectMembers is then called with the presenter. On
 * each call, every provider is queried once in a fixed order. Each result is cast to the field's
 * type and written straight into the presenter's field. The static inject methods set one field
 * each and can be called on their own.
 */
package tech.quabelia.core.app.modules.common.splashScreen;

import tech.quabelia.core.app.components.helpers.BranchHelper;
import tech.quabelia.core.app.components.helpers.FreshchatHelper;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.Tutorial;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.update.UpdateManager;
import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The providers are raw types, so the casts in injectMembers are the only type check. A provider
 * yielding the wrong type fails with a ClassCastException during injection, not at compile time.
 */
public final class SplashScreenPresenter_MembersInjector implements MembersInjector {
  /**
   * Each provider is kept for the injector's whole life and queried again on every injection.
   * Whether presenters share an instance depends on the provider.
   */
  private final Provider userManagerProvider;

  private final Provider metadataManagerProvider;

  private final Provider freshchatHelperProvider;

  private final Provider tutorialProvider;

  private final Provider locationManagerProvider;

  private final Provider updateManagerProvider;

  private final Provider branchHelperProvider;

  /**
   * Arguments must follow the field order. Because the types are raw, swapping two would still
   * compile and would only fail when injecting.
   */
  public SplashScreenPresenter_MembersInjector(Provider userManagerProvider,
      Provider metadataManagerProvider,
      Provider freshchatHelperProvider, Provider tutorialProvider,
      Provider locationManagerProvider,
      Provider updateManagerProvider,
      Provider branchHelperProvider) {
    this.userManagerProvider = userManagerProvider;
    this.metadataManagerProvider = metadataManagerProvider;
    this.freshchatHelperProvider = freshchatHelperProvider;
    this.tutorialProvider = tutorialProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.branchHelperProvider = branchHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector create(
      Provider userManagerProvider, Provider metadataManagerProvider,
      Provider freshchatHelperProvider, Provider tutorialProvider,
      Provider locationManagerProvider,
      Provider updateManagerProvider,
      Provider branchHelperProvider) {
    return new SplashScreenPresenter_MembersInjector(userManagerProvider, metadataManagerProvider, freshchatHelperProvider, tutorialProvider, locationManagerProvider, updateManagerProvider, branchHelperProvider);
  }

  // Untyped entry point of the injector interface
  @Override
  public void injectMembers(Object instance) {
    // Casts and delegates. An object that is not a SplashScreenPresenter throws a
    // ClassCastException here.
    injectMembers((SplashScreenPresenter) instance);
  }

  public void injectMembers(SplashScreenPresenter instance) {
    // The seven fields are set in this order. If a provider throws, injection stops and the fields
    // after it stay unset.
    injectUserManager(instance, (UserManager) userManagerProvider.get());
    injectMetadataManager(instance, (MetadataManager) metadataManagerProvider.get());
    injectFreshchatHelper(instance, (FreshchatHelper) freshchatHelperProvider.get());
    injectTutorial(instance, (Tutorial) tutorialProvider.get());
    injectLocationManager(instance, (LocationManager) locationManagerProvider.get());
    injectUpdateManager(instance, (UpdateManager) updateManagerProvider.get());
    injectBranchHelper(instance, (BranchHelper) branchHelperProvider.get());
  }

  public static void injectUserManager(SplashScreenPresenter instance, UserManager userManager) {
    // Writes the field directly, so SplashScreenPresenter must expose it to this package. No null
    // check is made on the value.
    instance.userManager = userManager;
  }

  public static void injectMetadataManager(SplashScreenPresenter instance,
      MetadataManager metadataManager) {
    instance.metadataManager = metadataManager;
  }

  public static void injectFreshchatHelper(SplashScreenPresenter instance,
      FreshchatHelper freshchatHelper) {
    instance.freshchatHelper = freshchatHelper;
  }

  public static void injectTutorial(SplashScreenPresenter instance, Tutorial tutorial) {
    instance.tutorial = tutorial;
  }

  public static void injectLocationManager(SplashScreenPresenter instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectUpdateManager(SplashScreenPresenter instance,
      UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }

  public static void injectBranchHelper(SplashScreenPresenter instance, BranchHelper branchHelper) {
    instance.branchHelper = branchHelper;
  }
}
