package tech.quabelia.core.jobs.driver;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone the driver tests run on is not rooted. RootBeer would otherwise probe the machine that runs
 * Robolectric (it runs `which su` and looks for su files on the host), where su exists.
 * Use with @Config(shadows = UnrootedPhone.class, instrumentedPackages = "com.scottyab.rootbeer").
 */
@Implements(RootBeer.class)
public class UnrootedPhone {
    @Implementation
    protected boolean isRooted() {
        return false;
    }
}
