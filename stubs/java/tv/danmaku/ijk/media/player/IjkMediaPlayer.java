// Stand-in for ijkplayer's IjkMediaPlayer (ijkplayer is not served by a registry, and its native
// decoder is not rebuilt). It has no native libraries to load and nothing to profile.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer implements IMediaPlayer {

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
