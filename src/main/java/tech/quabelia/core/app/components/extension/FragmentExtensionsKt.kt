package tech.quabelia.core.app.components.extension;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import unnamed.Unit;
import unnamed.Lifecycle;
import unnamed.Intrinsics;
import unnamed.FragmentTransaction;
import unnamed.Lambda;
import unnamed.Function0;

public final class FragmentExtensionsKt {
    /**
     * requireContext throws IllegalStateException while the fragment is not attached. The same
     * holds for dialNumber, drawable, getGreeting and string below.
     */
    public static final int color(final Fragment fragment, final int colorRes) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        final Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return ContextExtensionsKt.color(requireContext, colorRes);
    }

    /**
     * Commits only once the lifecycle is RESUMED; STARTED is not enough. If it is already resumed,
     * the commit happens immediately. Because this goes through handleOnResume, lifecycle must be
     * a LifecycleRegistry.
     */
    public static final void commitWhenStarted(final FragmentTransaction transaction, final Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(transaction, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // Wraps the commit as a no-argument function returning Unit, which is the form
        // handleOnResume invokes.
        final class CommitAction extends Lambda implements Function0 {
            final FragmentTransaction $transaction;

            CommitAction(final FragmentTransaction transaction) {
                super(0);
                this.$transaction = transaction;
            }

            @Override
            public Object invoke() {
                invokeCommit();
                return Unit.INSTANCE;
            }

            public final void invokeCommit() {
                this.$transaction.commit();
            }
        }
        ActivityExtensionsKt.handleOnResume(lifecycle, new CommitAction(transaction));
    }

    public static final void dialNumber(final Fragment fragment, final String number) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        final Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ContextExtensionsKt.dialNumber(requireContext, number);
    }

    public static final Drawable drawable(final Fragment fragment, final int drawableRes) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        final Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return ContextExtensionsKt.drawable(requireContext, drawableRes);
    }

    public static final String getGreeting(final Fragment fragment, final String username) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(username, "username");
        final Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return ContextExtensionsKt.getGreeting(requireContext, username);
    }

    /**
     * If the fragment has no activity, this does nothing. The requireContext helpers in this class
     * throw instead.
     */
    public static final void hideKeyboard(final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        final FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ActivityExtensionsKt.hideKeyboard(activity);
        }
    }

    public static final String string(final Fragment fragment, final int stringRes) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        final Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return ContextExtensionsKt.string(requireContext, stringRes);
    }
}
