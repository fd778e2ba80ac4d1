// Stand-in for ijkplayer's IjkLibLoader (ijkplayer is not served by a registry): a loader for the
// player's native libraries. The stand-in player has none, so no loader is ever asked for one.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
}
