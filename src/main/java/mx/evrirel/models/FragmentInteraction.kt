/*
 * Carries one message between a fragment and its receiver: a named action, the sending fragment's
 * name and loosely typed payloads in data, intData, stringData and rawData.
 */
package mx.evrirel.models

class FragmentInteraction(_data: Any?, _action: String, _intData: Int, _stringData: String, _rawData: Any?, _fragmentName: String) {

    var data: Any? = null
    var action: String = ""
    var actionSucceded = false
    var intData: Int = 0
    var stringData: String? = ""
    var rawData: Any? = null
    var fragmentName: String = ""

    init {
        this.data = _data
        this.action = _action
        this.intData = _intData
        this.stringData = _stringData
        this.rawData = _rawData
        this.fragmentName = _fragmentName
    }


    /**
     * Secondary constructor that also sets actionSucceded, which the primary constructor leaves
     * false.
     */
    constructor(_data: Any?, _action: String, _actionSucceded: Boolean, _intData: Int, _stringData: String, _rawData: Any?, _fragmentName: String): this(_data, _action, _intData, _stringData, _rawData, _fragmentName) {
        this.actionSucceded = _actionSucceded
    }
}
