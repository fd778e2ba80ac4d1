package analytics.core.callback;

/**
 * Told of statistics-worthy player actions (the VR player's share button).
 */
public interface AnalyCallBack {
    void onShare();
}
