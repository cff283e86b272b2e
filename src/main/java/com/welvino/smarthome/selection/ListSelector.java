/*
 * Marks the element at one index of a list as checked and every other element as unchecked,
 * changing the elements in place and returning the same list. A null or empty list comes back
 * unchanged. An index outside 0 to size-1 matches no element, so every element is unchecked; for
 * example, index 5 on a 3-item list clears all three.
 */
package com.welvino.smarthome.selection;

import java.util.List;

/**
 * Select only one element from the list.
 */
public class ListSelector {

    /**
     * 从一个List中只单选一个元素选中，其他的全部调为没选中
     */
    public static <T extends BaseBean> List<T> setSingleChecked(List<T> list, int checkedIdx) {
        if (list == null || list.size() == 0) {
            return list;
        }
        for (int i = 0; i < list.size(); i++) {
            if (checkedIdx == i) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }
        return list;
    }

}
