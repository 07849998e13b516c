// Stand-in for the camera SDK's codec input modes (frames fed with putData).
package app.core.player.type;

public enum CacheType {
    StreamCache
}
