package se.obnetor.library

/** Something that holds resources until it is destroyed. */
interface Destroyable {
    fun destroy()
}
