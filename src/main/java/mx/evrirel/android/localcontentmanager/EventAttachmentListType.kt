/*
 * Gives Gson the element type of ArrayList<Entity.Event.Attachment> through an anonymous-free
 * TypeToken subclass.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class EventAttachmentListType internal constructor() : TypeToken<ArrayList<Entity.Event.Attachment>>()
