// Stand-in for Android-PickerView's wheel data (com.contrarywind.interfaces), which no registry
// serves here: an item gives the text its picker row shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
