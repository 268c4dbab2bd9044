package mx.evrirel.audimexico.h06.views

/**
 * The Bundle key for the users JSON read in ChatGroupFragment.onCreate.
 */
internal const val ARG_PARAM1 = "users"
internal const val ARG_PARAM2 = "param2"
