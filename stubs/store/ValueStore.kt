// Stand-in for a library's value store.
package store

class ValueStore
