/*
 * View click listener that passes every click to PlayerController.handlePlayerClick with the
 * controller and the ExoPlayer captured at construction; the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerController owner;
    public final ExoPlayer player;

    public PlayerClickListener(PlayerController playerController, ExoPlayer exoPlayer) {
        this.owner = playerController;
        this.player = exoPlayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerController.handlePlayerClick(this.owner, this.player);
    }
}
