// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces): an item's label in a picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
