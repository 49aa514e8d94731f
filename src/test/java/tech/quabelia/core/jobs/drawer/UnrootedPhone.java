package tech.quabelia.core.jobs.drawer;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone is not rooted: RootBeer would otherwise probe the machine that runs Robolectric, where su exists.
 * Use with @Config(shadows = UnrootedPhone.class, instrumentedPackages = "com.scottyab.rootbeer").
 */
@Implements(RootBeer.class)
public class UnrootedPhone {
    @Implementation
    protected boolean isRooted() {
        return false;
    }
}
