package mx.evrirel.audimexico

/**
 * Base of the company-information detail screens (m07.Detail and its DetailList, DetailPost,
 * DetailSwipe and DetailVideo): a MainActivity2, whose loader, server client and dialogs they use.
 */
open class iCDPSubActivity : MainActivity2()
