package mx.evrirel.android.localcontentmanager

import android.content.Context

/**
 * A function object that builds a new LocalData for each context passed in.
 */
internal object LocalDataFactory : (Context) -> LocalData {
    override fun invoke(context: Context): LocalData {
        return LocalData(context)
    }
}
