/*
 * Callback that takes a Boolean flag, ignores it, and does nothing.
 */
package mx.evrirel.fragments

object ItemLikedNoOpAction : (Boolean) -> Unit {
    override fun invoke(isLiked: Boolean) = Unit
}
