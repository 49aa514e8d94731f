/*
 * Dagger member injector for PopupManager. It holds one provider per injected field and, on each
 * injection, assigns the application context, background detector and date formatter in that order
 * by writing the public fields directly.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.popups;

import android.content.Context;

import tech.quabelia.core.app.components.util.BackgroundDetector;
import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PopupManager_MembersInjector implements MembersInjector {
	private final Provider applicationContextProvider;

	private final Provider backgroundDetectorProvider;

	private final Provider dateFormatterProvider;

	public PopupManager_MembersInjector(Provider applicationContextProvider, Provider backgroundDetectorProvider, Provider dateFormatterProvider) {
		this.applicationContextProvider = applicationContextProvider;
		this.backgroundDetectorProvider = backgroundDetectorProvider;
		this.dateFormatterProvider = dateFormatterProvider;
	}

	public static MembersInjector create(Provider applicationContextProvider, Provider backgroundDetectorProvider, Provider dateFormatterProvider) {
		return new PopupManager_MembersInjector(applicationContextProvider, backgroundDetectorProvider, dateFormatterProvider);
	}

	/**
	 * Writes the field directly and bypasses the setter's null check, so a null from the provider
	 * is stored and only surfaces later, when the getter throws
	 * UninitializedPropertyAccessException.
	 */
	public static void injectApplicationContext(PopupManager instance, Context applicationContext) {
		instance.applicationContext = applicationContext;
	}

	public static void injectBackgroundDetector(PopupManager instance, BackgroundDetector backgroundDetector) {
		instance.backgroundDetector = backgroundDetector;
	}

	public static void injectDateFormatter(PopupManager instance, DateFormatter dateFormatter) {
		instance.dateFormatter = dateFormatter;
	}

	@Override
	public void injectMembers(Object instance) {
		injectMembers((PopupManager) instance);
	}

	public void injectMembers(PopupManager instance) {
		// Each provider is queried on every injection. The casts are needed because the providers
		// are raw types.
		injectApplicationContext(instance, (Context) applicationContextProvider.get());
		injectBackgroundDetector(instance, (BackgroundDetector) backgroundDetectorProvider.get());
		injectDateFormatter(instance, (DateFormatter) dateFormatterProvider.get());
	}
}
