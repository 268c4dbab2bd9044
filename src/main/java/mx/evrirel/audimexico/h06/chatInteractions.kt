package mx.evrirel.audimexico.h06

/**
 * This interface is used to handle the chats interactions
 */
interface chatInteractions {
    /**
     * this method allow us to notify the
     * fragment about the all chats updated
     */
    fun onUpdateAllChats()
}
