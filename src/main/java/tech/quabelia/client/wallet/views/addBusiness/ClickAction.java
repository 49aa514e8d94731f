/*
 * Runs one of two click behaviours for the join-business screen, chosen by the index fixed at
 * construction: 0 submits the invite code and PIN, 1 asks for camera permission.
 */
package tech.quabelia.client.wallet.views.addBusiness;

import androidx.appcompat.widget.AppCompatEditText;

import tech.quabelia.client.R;
import tech.quabelia.core.ui.LoadingButton;

import unnamed.ActivityCompat;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.PermissionHelper;
import unnamed.Unit;

public final class ClickAction extends Lambda implements Function0
{
    /**
     * Either 0 or 1, and fixed for the life of the instance, so each button's listener keeps its
     * own behaviour.
     */
    private final int index;
    private final Object owner;

    public ClickAction(int index,Object owner)
    {
        super(0);
        this.index=index;
        this.owner=owner;
    }

    @Override
    public final Object invoke()
    {
        switch(index)
        {
            case 0:
                final LoadingButton joinButton=((JoinBusinessAccountActivity)owner).findViewById(R.id.joinButton);
                // Loading is switched on before the presenter call; the activity's onJoinSuccess,
                // showError and onErrorCode switch it off again.
                joinButton.setLoading(true);
                ((JoinBusinessAccountActivity)owner).presenter.joinBusinessAccount(String.valueOf(((AppCompatEditText)((JoinBusinessAccountActivity)owner).findViewById(R.id.inviteCode)).getText()),String.valueOf(((AppCompatEditText)((JoinBusinessAccountActivity)owner).findViewById(R.id.invitePin)).getText()));
                break;

            case 1:
                final PermissionHelper cameraPermissions=((JoinBusinessAccountActivity)owner).cameraPermissions;
                // Uses the helper's own activity and request code, so the answer that
                // onRequestPermissionsResult forwards reaches this same helper.
                ActivityCompat.requestPermissions(cameraPermissions.activity,new String[]{"android.permission.CAMERA"},cameraPermissions.requestCode);
                break;

            default:
                throw null;
        };return Unit.INSTANCE;
    }
}
