/*
 * Holds the tracking response: carrier name and code, plus the trace entries that the adapter
 * renders row by row.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.tracking

class TrackingBean {
    var shipping_name: String = ""
    var shipping_code: String = ""
    var traces: ArrayList<TracesDTO> = arrayListOf()

    class TracesDTO {
        //AcceptStation接收站接收
        var AcceptStation: String = ""
        //AcceptTime接收时间
        var AcceptTime: String = ""
    }
}
