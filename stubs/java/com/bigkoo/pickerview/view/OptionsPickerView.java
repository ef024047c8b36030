// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves here. show()
// opens a Dialog at the bottom of the screen holding the custom layout (handed to the
// CustomListener) and, under it, two platform NumberPicker columns: the first lists options1Items,
// the second the options2Items entry of the chosen first item. returnData() reports the chosen
// indexes to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int layoutRes;
    private final CustomListener customListener;
    private final boolean outSideCancelable;
    private boolean keyBackCancelable = true;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private int option1;
    private int option2;

    private Dialog dialog;
    private View content;
    private NumberPicker column1;
    private NumberPicker column2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.outSideCancelable = outSideCancelable;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        option1 = 0;
        option2 = 0;
        if (dialog != null) {
            fillColumns();
        }
    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        fillColumns();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The third index is always 0 in this stub, which has only two columns; Android-PickerView can
     * link a third column.
     */
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(option1, option2, 0, content);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        if (dialog != null) {
            applyCancelable();
        }
    }

    private void createDialog() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(content);
        } else {
            content = root;
        }
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        column1 = newColumn();
        column2 = newColumn();
        columns.addView(column1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        columns.addView(column2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(columns);
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                option2 = 0;
                fill(column2, secondColumnItems(), 0);
            }
        });
        column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option2 = newVal;
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        applyCancelable();
        if (customListener != null && layoutRes != 0) {
            customListener.customLayout(content);
        }
    }

    private NumberPicker newColumn() {
        NumberPicker column = new NumberPicker(context);
        column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        column.setWrapSelectorWheel(false);
        return column;
    }

    private void applyCancelable() {
        dialog.setCancelable(keyBackCancelable);
        dialog.setCanceledOnTouchOutside(keyBackCancelable && outSideCancelable);
    }

    private void fillColumns() {
        fill(column1, options1Items, option1);
        fill(column2, secondColumnItems(), option2);
    }

    private List<T> secondColumnItems() {
        if (options2Items == null || option1 >= options2Items.size()) {
            return null;
        }
        return options2Items.get(option1);
    }

    private static void fill(NumberPicker column, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        column.setDisplayedValues(null);
        column.setMinValue(0);
        if (count == 0) {
            column.setMaxValue(0);
            column.setDisplayedValues(new String[] {""});
            column.setEnabled(false);
            return;
        }
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text == null ? "" : text;
        }
        column.setMaxValue(count - 1);
        column.setDisplayedValues(texts);
        column.setValue(Math.min(selected, count - 1));
        column.setEnabled(true);
    }
}
