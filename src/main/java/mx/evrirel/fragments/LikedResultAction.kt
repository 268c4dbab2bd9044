/*
 * Callback that takes a Boolean result and does nothing with it.
 */
package mx.evrirel.fragments

object LikedResultAction : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {

    }
}
