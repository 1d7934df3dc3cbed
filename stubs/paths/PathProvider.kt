// Stand-in for a library's storage path provider.
package paths

class PathProvider(@JvmField val storage: Storage) {
    class Storage(@JvmField val rootPath: String)
}
