package mx.evrirel.audimexico.h06

/**
 * This interface is used to handle the group information notifications
 */
interface groupInteraction {

    /**
     * This method allow us to notify that
     * the group was updated
     * @param fullname, the updated name string
     */
    fun onGroupUpdated(fullname: String)
}
