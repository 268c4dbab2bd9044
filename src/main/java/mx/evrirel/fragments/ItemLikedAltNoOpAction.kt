/*
 * Callback that takes a Boolean flag, ignores it, and does nothing.
 */
package mx.evrirel.fragments

object ItemLikedAltNoOpAction : (Boolean) -> Unit {
    override fun invoke(isLiked: Boolean) = Unit
}
