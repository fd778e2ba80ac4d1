/*
 * Callback that receives the new selection set together with the previous one.
 */
package com.drabetro.qjwb.common.listener;

import java.util.Set;

public interface SelectionListener {

    void onSelectionChanged(Set selection, Set old);
}
