/*
 * Wraps one of three binding callbacks for the car class selection screen in a Runnable that can
 * be run later. The constructor stores a numeric kind plus a receiver and an argument, and run()
 * casts both to the types that kind expects before calling the matching static method.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass;

import tech.quabelia.core.databinding.FragmentBottomSelectClassBinding;
import tech.quabelia.core.databinding.ItemCarClassBinding;

public final class BindingTask implements Runnable {

    public final int kind;
    public final Object receiver;
    public final Object argument;

    public BindingTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Kind 0 and 1 pick their own branches, and any other value falls through to the default
        // bindItem branch.
        switch (kind) {
            case 0:
                tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.SelectCarClassFragment$selectCarClassAdapter$2$2$1.onBindingReady((SelectCarClassFragment) receiver, (FragmentBottomSelectClassBinding) argument);
                break;
            case 1:
                tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.SelectCarClassAdapter.onViewHolderReady((SelectCarClassAdapter) receiver, (SelectCarClassAdapter.ViewHolder) argument);
                break;
            default:
                tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.SelectCarClassAdapter.ViewHolder.bindItem((SelectCarClassAdapter) receiver, (ItemCarClassBinding) argument);
                break;
        }
    }
}
