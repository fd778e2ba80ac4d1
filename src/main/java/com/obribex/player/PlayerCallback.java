package com.obribex.player;

/**
 * Lets a full-screen page hear when the player wants to leave full screen.
 */
public interface PlayerCallback {

    /**
     * The player left full screen; the page may close.
     *
     * @param useExitAnim whether the player runs its own exit animation
     */
    void onPlayerExit(boolean useExitAnim);

    /**
     * The player asks its page to go back.
     */
    void onBackRequested();
}
