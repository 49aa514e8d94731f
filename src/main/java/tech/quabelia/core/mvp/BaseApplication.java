/*
 * Application base class that also holds the process-wide BaseComponent in a static field, read
 * and written only through the Companion object. Nothing here assigns it, so getBaseComponent
 * returns null until some caller has used setBaseComponent.
 */
package tech.quabelia.core.mvp;

import android.app.Application;

import com.yariksoffice.lingver.Lingver;

import io.branch.referral.Branch;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tech.quabelia.core.app.components.customTabs.CustomTabsActivityLifecycleCallbacks;
import tech.quabelia.core.dagger.BaseComponent;

/**
 * onCreate starts Lingver and the Branch session instance, and registers the custom-tabs
 * lifecycle callbacks before the framework's own onCreate.
 */
public class BaseApplication extends Application {
    private static BaseComponent baseComponent;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public final BaseComponent getBaseComponent() {
            return BaseApplication.baseComponent;
        }

        public final void setBaseComponent(BaseComponent baseComponent) {
            BaseApplication.baseComponent = baseComponent;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this public constructor only reaches the private one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onCreate() {
        Lingver.init(this);
        Branch.getAutoInstance(this);
        registerActivityLifecycleCallbacks(new CustomTabsActivityLifecycleCallbacks());
        super.onCreate();
    }
}
