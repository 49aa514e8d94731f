/*
 * Relays fragment lifecycle events from a FragmentManager to a list of FragmentListenerEntry
 * objects, walking up through ancestor managers. Depending on the constructor, the two Object
 * fields hold either a Fragment and an ActivityResultRegistry, which only apply reads, or a
 * FragmentManager and a CopyOnWriteArrayList, which every dispatch method casts them to. Because
 * of those casts, an instance built one way throws ClassCastException when used the other way.
 * Because each level forwards before notifying, the outermost ancestor's listeners run first and
 * this manager's own listeners run last.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

// Each dispatch first forwards to the parent manager's dispatcher, then notifies the registered listeners.
public final class FragmentLifecycleDispatcher implements FragmentLifecycleListener {

    /**
     * Holds a Fragment or a FragmentManager depending on the constructor; every dispatch method
     * requires the FragmentManager form.
     */
    public final Object host;

    /**
     * Holds the registry or the listener list. The list is copy-on-write, so a dispatch loop walks
     * a snapshot, and entries added or removed during a dispatch only count from the next event.
     */
    public final Object listeners;

    /**
     * This form is only meaningful for apply, which hands back the registry.
     */
    public FragmentLifecycleDispatcher(Fragment fragment, ActivityResultRegistry activityResultRegistry) {
        this.host = fragment;
        this.listeners = activityResultRegistry;
    }

    /**
     * This form is used for dispatching; the list starts empty and this class never adds to it.
     */
    public FragmentLifecycleDispatcher(FragmentManager fragmentManager) {
        this.listeners = new CopyOnWriteArrayList();
        this.host = fragmentManager;
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores its argument and returns the stored registry; throws ClassCastException on an
        // instance built with the list form.
        return (ActivityResultRegistry) this.listeners;
    }

    /**
     * Each forward from a descendant's dispatcher passes recursive as true.
     */
    public final void dispatchOnAttachFragment(Fragment fragment, boolean recursive) {
        // When v is null there is no forward, and only this instance's list is notified.
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            // Passing true makes the ancestor notify only the entries whose recursive flag is set.
            parentFragmentManager.l.dispatchOnAttachFragment(fragment, true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            // For example, an entry with recursive false is notified when this method is called
            // with false, but skipped when a child forwards with true; an entry with recursive
            // true is notified either way.
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.onAttachFragment(fragment);
            }
        }
    }

    /**
     * Uses the same forward-then-filter walk as dispatchOnAttachFragment.
     */
    public final void dispatchOnActivityCreated(boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnActivityCreated(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                // Matching entries are only touched with getClass(), which throws
                // NullPointerException for a null callback; no callback method runs.
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Same walk; matching callbacks are only null-checked through getClass().
     */
    public final void dispatchOnDestroyed(boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnDestroyed(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Mirrors dispatchOnAttachFragment, passing the same fragment up the chain and into
     * onDetachFragment.
     */
    public final void dispatchOnDetachFragment(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnDetachFragment(fragment, true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.onDetachFragment(fragment);
            }
        }
    }

    /**
     * Same walk as the other dispatchers, with no listener method called.
     */
    public final void dispatchOnDestroy(boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnDestroy(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Same walk; matching entries only get a getClass() call.
     */
    public final void dispatchOnPaused(boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnPaused(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Same walk; matching entries only get a getClass() call.
     */
    public final void dispatchOnPreAttached(boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnPreAttached(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Also reads t.d from the manager before forwarding, which throws NullPointerException if t is
     * null.
     */
    public final void dispatchOnPreCreated(boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) this.host;
        Context context = fragmentManager.t.d;
        Fragment parent = fragmentManager.v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnPreCreated(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Same walk as dispatchOnPreCreated, including the read of t.d.
     */
    public final void dispatchOnCreated(boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) this.host;
        Context context = fragmentManager.t.d;
        Fragment parent = fragmentManager.v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnCreated(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Same walk; matching entries only get a getClass() call.
     */
    public final void dispatchOnResumed(boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnResumed(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Same walk; matching entries only get a getClass() call.
     */
    public final void dispatchOnStarted(boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnStarted(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Same walk; matching entries only get a getClass() call.
     */
    public final void dispatchOnStopped(boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnStopped(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Same walk; matching entries only get a getClass() call.
     */
    public final void dispatchOnDestroyViewed(boolean recursive) {
        Fragment parent = ((FragmentManager) this.host).v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnDestroyViewed(true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                fragmentListenerEntry.callback.getClass();
            }
        }
    }

    /**
     * Fragment, view and bundle are all forwarded up the chain, but listeners receive only the
     * manager, fragment and view, so bundle travels upward only.
     */
    public final void dispatchOnViewCreated(Fragment fragment, View view, Bundle bundle, boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) this.host;
        Fragment parent = fragmentManager.v;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.l.dispatchOnViewCreated(fragment, view, bundle, true);
        }
        for (FragmentListenerEntry fragmentListenerEntry : (CopyOnWriteArrayList<FragmentListenerEntry>) this.listeners) {
            if (!recursive || fragmentListenerEntry.recursive) {
                // Each level passes its own host manager, so an ancestor's listeners receive that
                // ancestor's manager, not the manager where the dispatch started.
                fragmentListenerEntry.callback.onViewCreated(fragmentManager, fragment, view);
            }
        }
    }
}
