/*
 * Empty interface with no members; IntegerPicker declares a field of this type.
 */
package com.cydedor.widget.datapicker;

public interface PickerMarker  {
}
