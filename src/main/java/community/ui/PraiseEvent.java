package community.ui;

/**
 * Carries a post id and a praise count through LiveDataBus to PraisePostUpdater.
 */
public class PraiseEvent {
    public int postId;
    public int praiseCount;

    public PraiseEvent(int postId, int praiseCount) {
        this.postId = postId;
        this.praiseCount = praiseCount;
    }
}
